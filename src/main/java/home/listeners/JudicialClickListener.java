/*
 * Home screen click handler that starts the Judicial_calculations activity.
 */
package home.listeners;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.judicialcalculations.Judicial_calculations;

public class JudicialClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public JudicialClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras. A new one is built on each tap and started with the
        // fragment's context.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), Judicial_calculations.class));

    }
}
