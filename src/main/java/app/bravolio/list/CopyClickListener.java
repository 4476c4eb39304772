/*
 * Click handler for a detail row. It gets the clipboard service through the row view's context and
 * puts the item's content on it as plain text, using the content as both label and text. It then
 * confirms with a short toast showing a fixed message.
 */
package app.bravolio.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {

    public final ConventionDetailAdapter.ConventionDetailViewHolder holder;
    public final PrivacyItem item;


    public CopyClickListener(ConventionDetailAdapter.ConventionDetailViewHolder holder, PrivacyItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cbm = (ClipboardManager) holder.itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText(item.getContent(), item.getContent());
        cbm.setPrimaryClip(clipData);
        Toast.makeText(holder.itemView.getContext(), "کپی شد", Toast.LENGTH_SHORT).show();
    }
}
