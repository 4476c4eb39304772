/*
 * Moves the reservation flow to the next step once gender, type and time are all chosen, passing
 * them with the week and category ids as extras. Otherwise it shows a snackbar asking for the
 * missing choices.
 */
package app.reserve.listener;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.reserve.Step_Tree_Activity;
import com.miterel.myapplication.reserve.Step_Two_Activity;
import com.google.android.material.snackbar.Snackbar;

public class ReserveNextClickListener implements View.OnClickListener {
    public final Step_Two_Activity activity;

    public ReserveNextClickListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty string means not chosen. A null gender, type or selectedTime would throw
        // NullPointerException here, so the activity must start these fields at "".
        if (!activity.gender.equalsIgnoreCase("") && !activity.type.equalsIgnoreCase("") && !activity.selectedTime.equals("")) {
            Intent intent = new Intent(activity, Step_Tree_Activity.class);
            intent.putExtra("GENDER", activity.gender);
            // The week and the category ids are not checked and are passed on as they are.
            intent.putExtra("WEEK", activity.week);
            intent.putExtra("DURATION", activity.selectedTime);
            intent.putExtra("TYP", activity.type);
            intent.putExtra("CAT_ID_RESERVE", activity.categoryId);
            intent.putExtra("SUB_ID_RESERVE", activity.subCategoryId);
            activity.startActivity(intent);
        } else {
            Snackbar.make(activity.coordinator, "لطفا موارد لازم را انتخاب کنید", Snackbar.LENGTH_SHORT).show();
        }
    }
}
