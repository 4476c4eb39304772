/*
 * Home screen click handler that opens the category named by the string resource scams through
 * Fragment_Home.openCategory.
 */
package home.listeners;

import android.view.View;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

public class ScamsClickListener implements View.OnClickListener {
    public final Fragment_Home homeFragment;

    public ScamsClickListener(Fragment_Home home) {
        this.homeFragment = home;
    }

    @Override
    public void onClick(View view) {
        // The label is read from resources at click time, so it follows the current locale and
        // needs the fragment attached.
        Fragment_Home.openCategory(homeFragment, homeFragment.getString(R.string.scams));
    }
}
