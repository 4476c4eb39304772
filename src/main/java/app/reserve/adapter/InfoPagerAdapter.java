/*
 * Supplies the two pages of a ViewPager2 hosted by a FragmentActivity: an InheritanceFragment,
 * then a DowryFragment, each created when the pager asks for that position.
 */
package app.reserve.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.inheritance.DowryFragment;
import app.inheritance.InheritanceFragment;

public class InfoPagerAdapter extends FragmentStateAdapter {

    public InfoPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only 0 and 1 are requested because getItemCount returns 2; any position other than 0
        // gets the second page.
        switch (position) {

            case 0:
                return new InheritanceFragment(); // تب اول
            default:
                return new DowryFragment(); // تب دوم
        }
    }

    @Override
    public int getItemCount() {
        return 2; // تعداد تب‌ها
    }
}
