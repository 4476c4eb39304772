/*
 * Click handler that calls finish on the MoreNews_Activity it holds, which closes that screen.
 */
package app.ui.morenews;

import android.view.View;

import com.miterel.myapplication.morenews.MoreNews_Activity;

public class CloseMoreNewsListener implements View.OnClickListener
{

    public final MoreNews_Activity activity;

    public CloseMoreNewsListener(MoreNews_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
