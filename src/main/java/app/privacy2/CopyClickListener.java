/*
 * When a row's copy button is tapped, copies that PrivacyItem's content to the clipboard as plain
 * text and then shows a short toast.
 */
package app.privacy2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {

    public final ArayaAdapter.ArayaViewHolder holder;
    public final PrivacyItem item;

    public CopyClickListener(ArayaAdapter.ArayaViewHolder holder, PrivacyItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The content serves as both the clip label and the clip text; the item is the one fixed
        // when the row was bound.
        clipboard.setPrimaryClip(ClipData.newPlainText(item.getContent(), item.getContent()));
        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
