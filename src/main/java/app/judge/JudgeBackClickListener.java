/*
 * Finishes the first judgment screen when its back view is clicked, showing again the screen that
 * started it.
 */
package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge_Activity;

public class JudgeBackClickListener implements View.OnClickListener {

    public final Judge_Activity activity;

    public JudgeBackClickListener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
