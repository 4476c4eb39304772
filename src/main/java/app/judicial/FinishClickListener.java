/*
 * Click handler that ends the Judicial_calculations screen it was given by calling its finish
 * method.
 */
package app.judicial;

import android.view.View;

import com.miterel.myapplication.judicialcalculations.Judicial_calculations;

public class FinishClickListener implements View.OnClickListener {
    public final Judicial_calculations calculations;

    public FinishClickListener(Judicial_calculations judicialCalculations) {
        this.calculations = judicialCalculations;
    }

    @Override
    public void onClick(View v) {
        calculations.finish();
    }
}
