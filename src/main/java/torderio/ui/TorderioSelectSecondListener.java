/*
 * Click handler for the second year view. It highlights that view with the torderio shape and
 * white text, sets the first view back to a white background and gray text, and records the
 * choice.
 */
package torderio.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.miterel.myapplication.R;
import com.miterel.myapplication.torderio.Torderio_Activity;

public class TorderioSelectSecondListener implements View.OnClickListener {
    public final Torderio_Activity activity;

    public TorderioSelectSecondListener(Torderio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.secondYearView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_txt_torderio));
        activity.firstYearView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        activity.secondYearView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.firstYearView.setTextColor(ContextCompat.getColor(activity, R.color.gray_900));
        // The choice is stored as the text form of secondYear, which the calculate listener checks
        // for emptiness and compares with "1399".
        activity.selectedYear = String.valueOf(activity.secondYear);
    }
}
