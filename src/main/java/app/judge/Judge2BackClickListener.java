/*
 * Closes the second judgment screen when its back view is clicked, showing again the screen below
 * it in the back stack.
 */
package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge2_Activity;

public class Judge2BackClickListener implements View.OnClickListener {

    public final Judge2_Activity activity;

    public Judge2BackClickListener(Judge2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
