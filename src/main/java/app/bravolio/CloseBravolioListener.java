package app.bravolio;

import android.view.View;

import com.miterel.myapplication.bravolio.Bravolio_Activity;

/**
 * Click handler that closes the bravolio screen by finishing its activity.
 */
public class CloseBravolioListener implements View.OnClickListener{

    public final Bravolio_Activity activity;

    public CloseBravolioListener(Bravolio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
