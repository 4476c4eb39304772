/*
 * Click handler for a grid cell that passes the cell's term text to the listener of the adapter
 * owning the holder.
 */
package app.terminology;

import android.view.View;

public class TerminologyClickListener implements View.OnClickListener {
    public final TerminologyAdapter.TerminologyHolder holder;
    public final TermItem term;

    public TerminologyClickListener(final TerminologyAdapter.TerminologyHolder holder, final TermItem term) {
        this.holder = holder;
        this.term = term;
    }

    @Override
    public void onClick(final View view) {
        holder.adapter.listener.onTermSelected(term.term);
    }
}
