/*
 * Home screen click handler that starts Reform_Activity.
 */
package home.listeners;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;
import com.miterel.myapplication.reform.Reform_Activity;

public class ReformClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public ReformClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras. A new one is built on each tap and started with the
        // fragment's context.
        homeFragment.startActivity(new Intent(homeFragment.getContext(), Reform_Activity.class));

    }
}
