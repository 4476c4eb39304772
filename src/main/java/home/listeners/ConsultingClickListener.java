package home.listeners;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.consulting.Consulting_Activity;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

/**
 * Opens the consulting request form from the home fragment.
 */
public class ConsultingClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public ConsultingClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // Works only while the fragment is attached; Fragment.startActivity throws
        // IllegalStateException otherwise.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), Consulting_Activity.class));
    }
}
