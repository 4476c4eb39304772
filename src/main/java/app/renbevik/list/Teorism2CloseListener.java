/*
 * Finishes Teorism2_Activity when the view this listener is set on is clicked, which returns the
 * user to the screen below it on the back stack.
 */
package app.renbevik.list;

import android.view.View;

import com.miterel.myapplication.renbevik.Teorism2_Activity;

public class Teorism2CloseListener implements View.OnClickListener {

    public final Teorism2_Activity activity;

    public Teorism2CloseListener(Teorism2_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
