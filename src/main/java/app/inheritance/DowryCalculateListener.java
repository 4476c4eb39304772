/*
 * Runs the dowry calculation when the calculate button is pressed. With non-empty input it shows a
 * progress dialog and starts a worker thread. The thread looks up DowryPriceIndex values for the
 * fragment's tadiyeh and aghd, multiplies the entered price by their ratio, formats the total and
 * shows a CalculateDialog that carries the result and both settings. Empty input gets an error on
 * the field at once, and unparsable input gets the same error posted from the thread.
 */
package app.inheritance;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import java.text.DecimalFormat;

public class DowryCalculateListener implements View.OnClickListener {
    public final DowryFragment fragment;

    public DowryCalculateListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onClick(View v) {
        // Any characters count toward length, so text made only of spaces passes this check and is
        // then rejected by the parse after trim.
        if (fragment.priceInput.length() > 0) {

            fragment.progressDialog = new ProgressDialog(fragment.getContext());
            fragment.progressDialog.show();
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    double tadiyehValue, total;

                    tadiyehValue = DowryPriceIndex.toNumber(DowryPriceIndex.forYear(fragment.tadiyeh));
                    double aghdValue = DowryPriceIndex.toNumber(DowryPriceIndex.forYear(fragment.aghd));

                    Double price;
                    try {
                        price = Double.valueOf(fragment.priceInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that is not a number asks for the amount again, as an empty one does.
                        fragment.progressDialog.dismiss();
                        // setError touches a view, so it is posted to the UI thread rather than
                        // called from this worker thread.
                        fragment.priceInput.post(new Runnable() {
                            @Override
                            public void run() {
                                fragment.priceInput.setError("\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
                            }
                        });
                        return;
                    }
                    // scale the entered amount by the ratio of the two years' values
                    total = tadiyehValue / aghdValue;
                    // For example, index values 200 and 50 give a ratio of 4, so an entered price
                    // of 1000 becomes 4000.
                    total = total * price;

                    try {
                        Thread.sleep(50L);
                        fragment.progressDialog.dismiss();
                        // The pattern groups thousands and drops the fraction, rounding half-even,
                        // so 1234567.8 becomes 1,234,568 with the default grouping. The unit
                        // suffix is appended and any '.' is then removed from the whole string.
                        String result = (new DecimalFormat("###,###").format(total) + " \u0631\u06cc\u0627\u0644 ").replace(".", "");
                        Bundle args = new Bundle();
                        args.putString("price", result);
                        args.putInt("tadiyeh", fragment.tadiyeh);
                        args.putInt("aghd", fragment.aghd);
                        CalculateDialog calculateDialog = new CalculateDialog();
                        calculateDialog.setArguments(args);
                        fragment.calculateDialog = calculateDialog;
                        fragment.calculateDialog.show(fragment.getActivity().getSupportFragmentManager(), null);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            thread.start();
        } else {
            fragment.priceInput.setError("\u0644\u0637\u0641\u0627 \u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f");
        }
    }
}
