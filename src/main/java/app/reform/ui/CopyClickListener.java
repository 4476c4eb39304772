/*
 * Copies one list item's content text to the system clipboard when its copy icon is tapped, then
 * confirms with a short toast. The adapter builds one per bind, pairing the row's view holder,
 * which supplies the context, with that row's item.
 */
package app.reform.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final ReformAdapter.ReformViewHolder holder;
    public final PrivacyItem item;

    public CopyClickListener(ReformAdapter.ReformViewHolder holder, PrivacyItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) holder.itemView.getContext().getSystemService(holder.itemView.getContext().CLIPBOARD_SERVICE);
        // The content string serves as both the clip's label and its text.
        ClipData clip = ClipData.newPlainText(item.getContent(), item.getContent());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
