package app.support.util;

import android.content.Intent;
import android.view.View;

/**
 * Shares a row's text as plain text through the system chooser; the share buttons of the list
 * screens give it the text of their row.
 */
public class ShareTextClickListener implements View.OnClickListener {

    /**
     * The text is fixed at construction, so a listener shares what its row showed at bind time.
     */
    public final View itemView;
    public final String text;

    public ShareTextClickListener(View itemView, String text) {
        this.itemView = itemView;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The row's context starts the chooser, and a null title lets the system use its default
        // one.
        itemView.getContext().startActivity(Intent.createChooser(intent, null));
    }
}
