/*
 * Finishes the third judgment screen when its back view is clicked, so the screen that started it
 * shows again.
 */
package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge3_Activity;

public class Judge3BackClickListener implements View.OnClickListener {

    public final Judge3_Activity activity;

    public Judge3BackClickListener(Judge3_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
