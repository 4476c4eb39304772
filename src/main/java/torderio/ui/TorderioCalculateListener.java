/*
 * Computes a share of a fixed amount and fills the torderio result card. It reads the selected
 * year, percentMode and the text inputs, which the select and mode listeners keep current. A year
 * of "1399" uses 326,700,000; any other year uses 480,000,000. The share is percent/100 or
 * numerator/denominator of that amount.
 */
package torderio.ui;

import android.view.View;

import com.miterel.myapplication.torderio.Torderio_Activity;
import com.google.android.material.snackbar.Snackbar;

public class TorderioCalculateListener implements View.OnClickListener {
    public final Torderio_Activity activity;

    public TorderioCalculateListener(Torderio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: the year first, then the current mode's inputs. Since ?: binds
        // looser than &&, the three && tests form the fraction arm, and short-circuiting parses
        // the denominator only once it is non-empty.
        if (activity.selectedYear.equals("")) {
            Snackbar.make(activity.rootView, "سال را انتخاب کنید", Snackbar.LENGTH_SHORT).show();
        } else if (activity.percentMode ? activity.percentInput.getText().toString().length() > 0 :
                activity.numeratorInput.getText().toString().length() > 0 &&
                activity.denominatorInput.getText().toString().length() > 0 &&
                Integer.parseInt(activity.denominatorInput.getText().toString().trim()) != 0
        ) {
            // percent mode takes a share in percent, otherwise numerator / denominator of the full amount
            if (activity.percentMode) {
                if (activity.selectedYear.equals("1399") ) {
                    // The double literal makes the product a double, so 100 times the amount does
                    // not overflow int. For example, 25 percent gives 25 * 326700000 / 100 =
                    // 81,675,000.
                    activity.resultText.setText(Torderio_Activity.formatAmount(
                            Integer.parseInt(activity.percentInput.getText().toString().trim()) * 326700000d / 100d));
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    // Percent mode shows the amount as bare digits, while the fraction branches
                    // add digit grouping and a suffix.
                    activity.torderioAmountText.setText("326700000");
                    activity.resultYearText.setText("1399");
                }else{
                    // Any selected year other than "1399" lands here and is labelled "1400".
                    activity.resultText.setText(Torderio_Activity.formatAmount(
                            Integer.parseInt(activity.percentInput.getText().toString().trim()) * 480_000_000d / 100d));
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.torderioAmountText.setText("480000000");
                    activity.resultYearText.setText("1400");
                }
            } else {
                if (activity.selectedYear.equals("1399")){
                    activity.torderioAmountText.setText("326,700,000  تومان");
                    activity.resultYearText.setText("1399");
                    // The check above keeps a zero denominator out of this division.
                    activity.resultText.setText(Torderio_Activity.formatAmount(Integer.parseInt(activity.numeratorInput.getText().toString().trim()) * 326700000d
                            / Integer.parseInt(activity.denominatorInput.getText().toString().trim())));
                    activity.resultLayout.setVisibility(View.VISIBLE);
                }else{
                    // Example: numerator 1 and denominator 4 give 1 * 480000000 / 4 = 120,000,000
                    // before formatAmount.
                    activity.resultText.setText(Torderio_Activity.formatAmount(Integer.parseInt(activity.numeratorInput.getText().toString().trim()) * 480_000_000d
                            / Integer.parseInt(activity.denominatorInput.getText().toString().trim())));
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.torderioAmountText.setText("480,000,000  تومان");
                    activity.resultYearText.setText("1400");
                }

            }
        } else {
            // The chosen mode's inputs are empty, or the denominator is zero.
            Snackbar.make(activity.rootView, "مقادیر لازم را پر کنید", Snackbar.LENGTH_SHORT).show();
        }
    }
}
