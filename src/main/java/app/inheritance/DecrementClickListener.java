package app.inheritance;

import android.view.View;

/**
 * Lowers the counter by one, never below 1, and shows the new value.
 */
public class DecrementClickListener implements View.OnClickListener {
    public final InheritanceFragment counter;

    public DecrementClickListener(InheritanceFragment counterDisplay) {
        this.counter = counterDisplay;
    }

    @Override
    public void onClick(View v) {
        if (counter.divisor > 1) {
            counter.divisor--;
            counter.resultOneSpouse.setText(String.valueOf(counter.divisor));
        }
    }
}
