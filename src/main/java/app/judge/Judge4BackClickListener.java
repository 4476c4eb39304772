/*
 * Finishes the fourth judgment screen when its back view is clicked, showing again the screen that
 * started it.
 */
package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge4_Activity;

public class Judge4BackClickListener implements View.OnClickListener {

    public final Judge4_Activity activity;

    public Judge4BackClickListener(Judge4_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
