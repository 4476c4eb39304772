package app.inheritance;

import android.view.View;

/**
 * Lowers the counter by one, never below 0, and shows the new value.
 */
public class DecrementClickListener implements View.OnClickListener {
    public final CounterDisplay counter;

    public DecrementClickListener(CounterDisplay counterDisplay) {
        this.counter = counterDisplay;
    }

    @Override
    public void onClick(View v) {
        if (counter.divisor > 0) {
            counter.divisor--;
            counter.resultOneSpouse.setText(String.valueOf(counter.divisor));
        }
    }
}
