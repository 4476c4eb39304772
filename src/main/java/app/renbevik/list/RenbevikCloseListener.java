/*
 * Finishes Renbevik_Activity when the view this listener is set on is clicked, which returns the
 * user to the previous screen on the back stack.
 */
package app.renbevik.list;

import android.view.View;

import com.miterel.myapplication.renbevik.Renbevik_Activity;

public class RenbevikCloseListener implements View.OnClickListener {

    public final Renbevik_Activity activity;

    public RenbevikCloseListener(Renbevik_Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
