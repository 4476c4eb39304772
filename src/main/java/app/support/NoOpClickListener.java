/*
 * Click handler whose onClick does nothing; the constructor takes Support_Activity but keeps no
 * reference to it.
 */
package app.support;

import android.view.View;

import com.miterel.myapplication.support.Support_Activity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(Support_Activity supportActivity) {
    }

    @Override
    public void onClick(View view) {

    }
}
