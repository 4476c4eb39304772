/*
 * Click handler for the first year view. It highlights that view with the torderio shape and white
 * text, sets the second view back to a white background and gray text, and records the choice.
 */
package torderio.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.miterel.myapplication.R;
import com.miterel.myapplication.torderio.Torderio_Activity;

public class TorderioSelectFirstListener implements View.OnClickListener {
    public final Torderio_Activity activity;

    public TorderioSelectFirstListener(Torderio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.firstYearView.setBackground(ContextCompat.getDrawable(activity, R.drawable.shape_txt_torderio));
        activity.secondYearView.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        activity.firstYearView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        activity.secondYearView.setTextColor(ContextCompat.getColor(activity, R.color.gray_900));
        // The choice is stored as the text form of firstYear, which the calculate listener checks
        // for emptiness and compares with "1399".
        activity.selectedYear = String.valueOf(activity.firstYear);
    }
}
