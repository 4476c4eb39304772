/*
 * Click handler that ends the consulting screen by calling finish on the activity it was built
 * with.
 */
package app.consulting;

import android.view.View;

import com.miterel.myapplication.consulting.Consulting_Activity;

public class CloseConsultingListener implements View.OnClickListener {

    public final Consulting_Activity activity;

    public CloseConsultingListener(Consulting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
