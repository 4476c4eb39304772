package home.listeners;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.torderio.Torderio_Activity;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

/**
 * Opens the torderio calculator from the home fragment.
 */
public class TorderioClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public TorderioClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // A new intent is made on each tap, targeting Torderio_Activity.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), Torderio_Activity.class));

    }
}
