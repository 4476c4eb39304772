/*
 * Click handler for a term row's copy button that puts the item's content on the system clipboard
 * as plain text and confirms with a short toast.
 */
package app.terminology;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final TermListAdapter.TermListHolder holder;
    public final PrivacyItem item;

    public CopyClickListener(final TermListAdapter.TermListHolder holder, final PrivacyItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // The clipboard service is taken from the row view's context, so no activity reference is
        // needed.
        ClipboardManager manager = (ClipboardManager) holder.itemView.getContext().getSystemService(
                Context.CLIPBOARD_SERVICE);

        // The content is used as both the clip's label and its text.
        ClipData data = ClipData.newPlainText(item.getContent(), item.getContent());
        manager.setPrimaryClip(data);

        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
