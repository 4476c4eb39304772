/*
 * Copies a result's content to the clipboard as plain text and shows a short confirmation toast.
 * The row view's context supplies both the clipboard service and the toast.
 */
package app.privacy;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.law.stats.LawItem;

public class CopyClickListener implements View.OnClickListener {
    public final LawItem item;
    public final ContentSearchAdapter.ContentSearchViewHolder holder;

    public CopyClickListener(ContentSearchAdapter.ContentSearchViewHolder holder, LawItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The content text is used both as the clip's label and as its text.
        ClipData clip = ClipData.newPlainText(item.getContent(), item.getContent());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
