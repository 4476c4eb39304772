/*
 * Turns the gender radio choice into a code and a label on the first reservation step. rd_man sets
 * gender "2" with the Mr adviser label, and rd_women sets "1" with the Ms label. Both show the
 * label and the divider.
 */
package app.reserve.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_One_Reserve;

public class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Step_One_Reserve activity;

    public GenderCheckedListener(Step_One_Reserve activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id, such as -1 when the group is cleared, matches no case and leaves gender,
        // label and divider as they were.
        switch (checkedId) {
            case R.id.rd_man:
                activity.gender = "2";
                activity.genderText.setText(" مشاور : آقا");
                activity.genderText.setVisibility(View.VISIBLE);
                activity.divider.setVisibility(View.VISIBLE);
                break;
            case R.id.rd_women:
                activity.gender = "1";
                activity.genderText.setText(" مشاور : خانم");
                activity.genderText.setVisibility(View.VISIBLE);
                activity.divider.setVisibility(View.VISIBLE);
                break;
        }
    }
}
