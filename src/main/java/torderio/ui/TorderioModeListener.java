/*
 * Switches the torderio screen between fraction and percent entry when the radio group changes. It
 * sets the percentMode flag that the calculate listener reads, shows one input layout and hides
 * the other, clears the inputs of the mode being left, and hides any result that is showing.
 */
package torderio.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.miterel.myapplication.R;
import com.miterel.myapplication.torderio.Torderio_Activity;

public class TorderioModeListener implements RadioGroup.OnCheckedChangeListener {
    public final Torderio_Activity activity;

    public TorderioModeListener(Torderio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int view) {
        // The parameter named view holds the checked id. Only rd_kasri selects fraction mode.
        if (view == R.id.rd_kasri) {
            activity.percentMode = false;
            activity.fractionLayout.setVisibility(View.VISIBLE);
            activity.percentLayout.setVisibility(View.GONE);
            activity.percentInput.setText("");
            if (activity.resultLayout.getVisibility() == View.VISIBLE) {
                activity.resultLayout.setVisibility(View.GONE);
            }
        } else {
            // Any other id, including -1 when the group is cleared, selects percent mode.
            activity.percentLayout.setVisibility(View.VISIBLE);
            activity.fractionLayout.setVisibility(View.GONE);
            activity.denominatorInput.setText("");
            activity.numeratorInput.setText("");
            activity.percentMode = true;
            if (activity.resultLayout.getVisibility() == View.VISIBLE) {
                activity.resultLayout.setVisibility(View.GONE);
            }
        }
    }
}
