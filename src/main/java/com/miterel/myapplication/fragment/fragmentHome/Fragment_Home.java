/*
 * Builds the home screen: a banner slider filled from an ApiClient request, a row of dot
 * indicators that follows the slider page, and category tiles that each get their own listener
 * object. Every listener is given the fragment itself, and the views, client, banner list and
 * adapter are public fields those classes can reach. Fragment calls onCreate, then onCreateView,
 * then onViewCreated, so the client made in onCreate exists when onViewCreated requests banners.
 * The two static helpers open a link in a browser and repaint the indicator dots.
 */
package com.miterel.myapplication.fragment.fragmentHome;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.miterel.myapplication.R;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.reserve.adapter.SliderAdapter;
import app.model2.Banner;
import home.listeners.EstateClickListener;
import home.listeners.BusinessClickListener;
import home.listeners.FamilyClickListener;
import home.listeners.LawyerClickListener;
import home.listeners.LocationClickListener;
import home.listeners.ScamsClickListener;
import home.listeners.TorderioClickListener;
import home.listeners.PolicyClickListener;
import home.listeners.ElectronicClickListener;
import home.listeners.ReformClickListener;
import home.listeners.ConsultingClickListener;
import home.listeners.JudicialClickListener;
import home.listeners.HomeBannerLoadListener;
import home.listeners.HomeBannerErrorListener;
import home.listeners.HomePageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Fragment_Home extends Fragment {
    public RelativeLayout estateLayout,businessLayout,judgeLayout,torderioLayout,
            electronicLayout,reformLayout,consultingLayout,familyLayout,
            lawyerLayout,locationLayout,scamsLayout;
    public MaterialCardView judicialCard;
    public ViewPager2 sliderPager;
    public ProgressBar loadingView;
    public LinearLayout indicatorLayout;
    public ApiClient apiClient;
    public List<Banner> sliderItems;

    public SliderAdapter sliderAdapter;
    public Fragment_Home() {
        // sliderItems starts as an empty list so it is never null before the banner request answers.
        sliderItems = new ArrayList<>();
    }

    /**
     * Opens text as a link through an ACTION_VIEW intent that carries Custom Tabs extras. A null
     * fragment fails at once in requireNonNull. A detached fragment has no context and fails at
     * startActivity. Text that no installed app can open makes startActivity throw
     * ActivityNotFoundException.
     */
    public static void openCategory(Fragment_Home fragment_Home, String text) {
        Objects.requireNonNull(fragment_Home);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The intent was just created, so this test always passes. Putting the SESSION key, even
        // with a null binder, is what marks a view intent as a Custom Tabs request, so a browser
        // that supports them can show the page as a tab.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // putExtras merges the given bundle's entries, and an empty bundle adds nothing, so the
        // extras set above stay as they are.
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        Context context = fragment_Home.getContext();
        // Uri.parse does not validate the string; a malformed value still yields a Uri, and the
        // failure only appears when no activity matches at startActivity.
        Uri uri = Uri.parse(text);
        intent.setData(uri);
        context.startActivity(intent, null);
    }

    // Update the indicator dots
    public static void setCurrentIndicator(Fragment_Home fragment_Home, int position) {
        // Every child of indicatorLayout must be an ImageView, or the cast throws
        // ClassCastException. The child at position gets the active drawable and every other child
        // the inactive one: with three dots and position 1, only the middle dot is active. A
        // position outside 0..count-1 leaves all dots inactive. The fragment must be attached,
        // because getContext() supplies the drawables.
        int count = fragment_Home.indicatorLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            ImageView indicator = (ImageView) fragment_Home.indicatorLayout.getChildAt(i);
            if (i == position) {
                indicator.setImageDrawable(ContextCompat.getDrawable(fragment_Home.getContext(),R.drawable.shape_indicator_active));
            } else {
                indicator.setImageDrawable(ContextCompat.getDrawable(fragment_Home.getContext(),R.drawable.shape_inidicator_inactive));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; view lookups and listener wiring happen in onViewCreated, once the view
        // exists.
        View view = inflater.inflate(R.layout.fragment__home, container, false);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apiClient is created here and onViewCreated relies on it being set before the banner
        // request at its end.
        apiClient = new ApiClient(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each id is looked up in the freshly inflated view; if the layout lacks one, that field
        // stays null and the setOnClickListener call on it below throws.
        loadingView = view.findViewById(R.id.progressBar_slider);
        sliderPager = view.findViewById(R.id.viewpagerSlider);
        indicatorLayout = view.findViewById(R.id.lnr_indicator);
        ImageView navImage = view.findViewById(R.id.img_nav);
        DrawerLayout drawerLayout = view.findViewById(R.id.drawer_nav);


        judicialCard = view.findViewById(R.id.crd_Judicial_calculations);
        businessLayout = view.findViewById(R.id.rltv_business);
        judgeLayout = view.findViewById(R.id.rltv_Judge);
        torderioLayout = view.findViewById(R.id.rltv_diyaeh_main);
        electronicLayout = view.findViewById(R.id.rltv_electronic);
        reformLayout = view.findViewById(R.id.rltv_reform);
        consultingLayout = view.findViewById(R.id.rltv_consulting);
        estateLayout = view.findViewById(R.id.rltv_estate);
        familyLayout = view.findViewById(R.id.rltv_family);
        locationLayout = view.findViewById(R.id.rltV_location);
        lawyerLayout = view.findViewById(R.id.rltv_lawyer);
        scamsLayout = view.findViewById(R.id.rltv_scams);
        // Each tile gets its own listener class built with this fragment; note that judgeLayout is
        // paired with PolicyClickListener, so changing where a tile leads means changing the
        // listener on its line here.
        estateLayout.setOnClickListener(new EstateClickListener(this));
        businessLayout.setOnClickListener(new BusinessClickListener(this));
        familyLayout.setOnClickListener(new FamilyClickListener(this));
        lawyerLayout.setOnClickListener(new LawyerClickListener(this));
        locationLayout.setOnClickListener(new LocationClickListener(this));
        scamsLayout.setOnClickListener(new ScamsClickListener(this));
        torderioLayout.setOnClickListener(new TorderioClickListener(this));
        judgeLayout.setOnClickListener(new PolicyClickListener(this));
        electronicLayout.setOnClickListener(new ElectronicClickListener(this));
        reformLayout.setOnClickListener(new ReformClickListener(this));
        consultingLayout.setOnClickListener(new ConsultingClickListener(this));
        judicialCard.setOnClickListener(new JudicialClickListener(this));



        // The progress bar is made visible before the banner request is sent, so it is already
        // showing while the request is outstanding; getBanners takes one listener for success and
        // one for error, and both get this fragment.
        loadingView.setVisibility(View.VISIBLE);

        apiClient.getBanners(new HomeBannerLoadListener(this), new HomeBannerErrorListener(this));

        sliderPager.registerOnPageChangeCallback(new HomePageChangeListener(this));
    }
}
