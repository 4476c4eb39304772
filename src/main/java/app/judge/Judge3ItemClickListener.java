/*
 * Forwards a tap on a subject row to the owning adapter's listener with that subject's laws and
 * subject text, reading the listener through the holder each time it fires.
 */
package app.judge;

import android.view.View;

import app.model.parcel.SubjectLaws;

public class Judge3ItemClickListener implements View.OnClickListener {
    public final Judge3Adapter.Judge3ViewHolder holder;
    public final SubjectLaws item;

    public Judge3ItemClickListener(Judge3Adapter.Judge3ViewHolder holder, SubjectLaws subjectLaws) {
        this.holder = holder;
        this.item = subjectLaws;
    }

    @Override
    public void onClick(View view) {
        holder.getOwnerAdapter().listener.onItemSelected(item.getLaws(), item.getSubject());
    }
}
