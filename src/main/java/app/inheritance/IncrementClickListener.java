package app.inheritance;

import android.view.View;

/**
 * Raises the counter by one, never above 4, and shows the new value.
 */
public class IncrementClickListener implements View.OnClickListener {
    public final InheritanceFragment counter;

    public IncrementClickListener(InheritanceFragment counterDisplay) {
        this.counter = counterDisplay;
    }

    @Override
    public void onClick(View v) {
        if (counter.divisor < 4) {
            counter.divisor++;
            counter.resultOneSpouse.setText(String.valueOf(counter.divisor));
        }
    }
}
