/*
 * Click listener that ignores the fragment it is given and does nothing when clicked.
 */
package app.inheritance;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(DowryFragment fragment) {

    }

    @Override
    public void onClick(View v) {

    }
}
