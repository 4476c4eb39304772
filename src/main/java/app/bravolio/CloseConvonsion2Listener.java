package app.bravolio;

import android.view.View;

import com.miterel.myapplication.bravolio.Convonsion2_Activity;

/**
 * Click handler that closes the second bravolio screen by finishing its activity.
 */
public class CloseConvonsion2Listener implements View.OnClickListener {

    public final Convonsion2_Activity activity;

    public CloseConvonsion2Listener(Convonsion2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
