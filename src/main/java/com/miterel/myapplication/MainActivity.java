/*
 * Main home screen: a banner slider, a navigation drawer and a grid of tiles, each wired to a
 * listener object that receives this activity. onCreate looks up the views and attaches the
 * listeners. It then starts the banner request with a loaded and a progress callback, and
 * registers the page callback that redraws the indicator dots through updateIndicator. Back
 * presses close an open drawer first; otherwise two presses within two seconds are needed to
 * leave. A permission result opens the policy screen when granted, and onClick opens a web page
 * screen for a set of tile ids.
 */
package com.miterel.myapplication;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.model2.Banner;
import app.network.ApiClient;
import app.reserve.adapter.SliderAdapter;

import com.miterel.myapplication.policy.Policy_Activity;
import com.miterel.myapplication.redirect.Redirect_Activity;
import com.google.android.material.card.MaterialCardView;

import app.home.AboutOpenListener;
import app.home.DrawerToggleListener;
import app.home.HideProgressListener;
import app.home.HomeBannerPageListener;
import app.home.HomeListLoadedListener;
import app.home.JudicialCalculationsListener;
import app.home.ShareAppListener;
import app.home.SourceOpenListener;
import app.home.SupportOpenListener;
import app.home.TorderioOpenListener;
import app.home.PolicyPermissionListener;
import app.home.ElectronicServicesListener;
import app.home.ReformOpenListener;
import app.home.ConsultingOpenListener;
import app.home.SearchOpenListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ViewPager2 sliderPager;
    public LinearLayout indicatorLayout;
    public SliderAdapter sliderAdapter;
    /**
     * Index of the first entry in the grant results array read in onRequestPermissionsResult.
     */
    public static final int DEFAULT_INDEX = 0;
    public ProgressBar sliderProgress;
    public DrawerLayout drawerLayout;
    public boolean drawerOpen = false;
    public ImageView navImage;
    public ImageView searchImage;

    public RelativeLayout judgeLayout;
    public RelativeLayout diyaehLayout;

    public RelativeLayout electronicLayout;
    public RelativeLayout reformLayout;
    public RelativeLayout consultingLayout;

    public MaterialCardView judicialCalculationsCard;
    public LinearLayout supportLayout;
    public LinearLayout aboutLayout;
    public LinearLayout sourceLayout;

    /**
     * Banner list kept as a public field, so the listener objects given this activity can read or
     * fill it.
     */
    public List<Banner> items = new ArrayList<>();
    public ApiClient dataManager;
    /**
     * Static, so the time of the last back press is shared by every instance of this activity and
     * outlives a single one.
     */
    public static long lastBackPressTime = 0L;

    /**
     * Starts Redirect_Activity with the page URL under the "webview" extra and the screen title
     * under "title_webview".
     */
    public void openRedirect(String url, String title) {
        Intent intent = new Intent(this, Redirect_Activity.class);
        intent.putExtra("webview", url);
        intent.putExtra("title_webview", title);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The API client is bound to this activity and is created before the banner request below
        // uses it.
        dataManager = new ApiClient(this);

        sliderProgress = findViewById(R.id.progressBar_slider);

        sliderPager = findViewById(R.id.viewpagerSlider);
        indicatorLayout = findViewById(R.id.lnr_indicator);
        navImage=findViewById(R.id.img_nav);
        searchImage=findViewById(R.id.img_search_);
        drawerLayout = findViewById(R.id.drawer_nav);

        judicialCalculationsCard=findViewById(R.id.crd_Judicial_calculations);
        RelativeLayout businessLayout = findViewById(R.id.rltv_business);
        judgeLayout = findViewById(R.id.rltv_Judge);
        diyaehLayout = findViewById(R.id.rltv_diyaeh_main);
        electronicLayout = findViewById(R.id.rltv_electronic);
        reformLayout = findViewById(R.id.rltv_reform);
        consultingLayout = findViewById(R.id.rltv_consulting);

        supportLayout = findViewById(R.id.lnr_Support);
        aboutLayout = findViewById(R.id.lnr_about);
        sourceLayout=findViewById(R.id.lnrSurce);
        // Each listener is built with this activity, so it can use the public fields and
        // openRedirect; what a click does lives in that listener class.
        aboutLayout.setOnClickListener(new AboutOpenListener(this));

        sourceLayout.setOnClickListener(new SourceOpenListener(this));

        supportLayout.setOnClickListener(new SupportOpenListener(this));

        LinearLayout shareLayout = findViewById(R.id.lnrShare);
        shareLayout.setOnClickListener(new ShareAppListener(this));

        diyaehLayout.setOnClickListener(new TorderioOpenListener(this));

        judgeLayout.setOnClickListener(new PolicyPermissionListener(this));

        electronicLayout.setOnClickListener(new ElectronicServicesListener(this));

        reformLayout.setOnClickListener(new ReformOpenListener(this));

        consultingLayout.setOnClickListener(new ConsultingOpenListener(this));


        judicialCalculationsCard.setOnClickListener(new JudicialCalculationsListener(this));

        navImage.setOnClickListener(new DrawerToggleListener(this));

        searchImage.setOnClickListener(new SearchOpenListener(this));

        sliderProgress.setVisibility(View.VISIBLE);
        // The progress bar is made visible before the request starts, and the two callbacks passed
        // here also receive this activity.
        dataManager.getBanners(new HomeListLoadedListener(this), new HideProgressListener(this));

        // registers the page callback that updates the slider indicator
        sliderPager.registerOnPageChangeCallback(new HomeBannerPageListener(this));
    }//End of OnCreate Method///////////////////////////////

    @Override
    public void onBackPressed() {
        // An open drawer takes priority: the first back press only closes it and clears
        // drawerOpen, and never starts the exit check.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerOpen = false;
            drawerLayout.closeDrawer(Gravity.START);

        } else {
            // Exits only if the last press was under 2000 ms ago. For example, a press at 10000
            // shows the toast and stores 10000; a press at 11500 exits, while one at 12500 shows
            // the toast again and stores 12500. Because the field starts at 0, the first press
            // always shows the toast.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(),
                        "\u06cc\u06a9 \u0628\u0627\u0631 \u062f\u06cc\u06af\u0631 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty results array, as when the request is cancelled, counts as a denial; only the
        // first grant result is checked, whatever the request code.
        if (grantResults.length > 0 && grantResults[DEFAULT_INDEX] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, Policy_Activity.class);
            startActivity(intent);
        } else Toast.makeText(this,
                "\u0645\u062c\u0648\u0632 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0646\u06a9\u0631\u062f\u06cc\u062f",
                Toast.LENGTH_SHORT).show();
        // The superclass is called after either branch, so fragments still get the result too.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        // Each handled id opens the redirect screen with a URL from a string resource and a fixed
        // title; any other id does nothing.
        switch (view.getId()) {
            case R.id.rltv_family: {
                openRedirect(getString(R.string.family), "\u062e\u0627\u0646\u0648\u0627\u062f\u0647");
                break;
            }

            case R.id.rltv_estate: {
                openRedirect(getString(R.string.estate), "\u0627\u0645\u0644\u0627\u06a9");
                break;
            }

            case R.id.rltv_scams: {
                openRedirect(getString(R.string.scams),
                        "\u0686\u06a9 \u0648 \u06a9\u0644\u0627\u0647\u0628\u0631\u062f\u0627\u0631\u06cc");
                break;
            }

            case R.id.rltv_business: {
                openRedirect(getString(R.string.redirectBusiness),
                        "\u0635\u0646\u0639\u062a \u06a9\u0633\u0628 \u0648 \u06a9\u0627\u0631");
                break;
            }

            case R.id.rltv_lawyer: {
                openRedirect(getString(R.string.lawyer), "\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0648\u06a9\u0644\u0627");
                break;
            }

            case R.id.rltV_location: {
                openRedirect(getString(R.string.location), "\u0645\u0631\u0627\u062c\u0639 \u0642\u0636\u0627\u06cc\u06cc");
                break;
            }
        }
    }

    /**
     * Marks the dot at position as active and all others as inactive. With three dots and position
     * 1, dot 1 becomes active and dots 0 and 2 inactive; a position outside the range leaves every
     * dot inactive. Every child of indicatorLayout must be an ImageView, or the cast throws.
     */
    public static void updateIndicator(MainActivity mainActivity, int position) {
        int childCount = mainActivity.indicatorLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) mainActivity.indicatorLayout.getChildAt(i);
            if (i == position) {
                imageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.shape_indicator_active));
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(mainActivity, R.drawable.shape_inidicator_inactive));
            }
        }
    }
}
