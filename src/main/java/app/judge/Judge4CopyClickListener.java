/*
 * Copies one law item's content to the system clipboard as plain text and confirms with a short
 * toast.
 */
package app.judge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.model.parcel.LawItem;

public class Judge4CopyClickListener implements View.OnClickListener {

    public final Judge4Adapter.Judge4ViewHolder holder;
    public final LawItem item;

    public Judge4CopyClickListener(Judge4Adapter.Judge4ViewHolder holder, LawItem lawItem) {
        this.holder = holder;
        this.item = lawItem;
    }

    @Override
    public void onClick(View v) {

        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The content serves as both the clip label and its text; the holder's item view supplies
        // the context for the clipboard service and the toast.
        ClipData clip = ClipData.newPlainText(item.getContent(), item.getContent());
        clipboard.setPrimaryClip(clip);

        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();

    }
}
