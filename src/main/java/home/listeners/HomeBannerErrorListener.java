/*
 * Volley error callback for the home banner request. It only hides the fragment's loading view;
 * the error is not shown or retried here.
 */
package home.listeners;

import android.view.View;

import com.miterel.myapplication.fragment.fragmentHome.Fragment_Home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HomeBannerErrorListener implements Response.ErrorListener {
    public final Fragment_Home homeFragment;

    public HomeBannerErrorListener(Fragment_Home home) {
        this.homeFragment = home;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        homeFragment.loadingView.setVisibility(View.GONE);
    }
}
