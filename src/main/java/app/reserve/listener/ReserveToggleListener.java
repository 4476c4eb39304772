/*
 * Copies a toggle's checked state into the activity's privacyAccepted flag on every change.
 * Nothing here acts on the flag itself.
 */
package app.reserve.listener;

import android.widget.CompoundButton;

import com.miterel.myapplication.reserve.Step_One_Reserve;

public class ReserveToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Step_One_Reserve activity;

    public ReserveToggleListener(Step_One_Reserve activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.privacyAccepted = isChecked;
    }
}
