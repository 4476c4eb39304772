/*
 * Lists the items the server returns for one title passed in the intent, and lets the user search
 * within that title. onCreate shows a loading animation and calls loadIdioms, which asks
 * ApiClient.loadReformList for the title. The result either shows the empty layout or becomes a
 * new ReformAdapter. onSearch, reached through SearchDialogFragment.SearchListener, clears the
 * list and waits 200 ms on the main thread. It then calls searchReformList with the query and the
 * stored title and handles the result the same way, except that a non-empty result also shows the
 * cancel-filter text.
 */
package com.miterel.myapplication.reform;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;

import app.network.ApiClient;
import app.reform.ui.PrivacyItem;
import app.reform.ui.ReformAdapter;
import app.reform.ui.ReformCloseListener;
import app.reform.ui.ReformSearchOpenListener;
import app.reform.ui.ReformResetListener;
import app.terminology.SearchDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class Reform2_Acivity extends AppCompatActivity implements
        SearchDialogFragment.SearchListener {

    public RecyclerView list;

    /**
     * Each non-empty result replaces this list rather than adding to it, and the adapter built at
     * the same moment holds that same list object.
     */
    public List<PrivacyItem> items = new ArrayList<>();
    public ReformAdapter adapter;

    public ApiClient requestHelper;

    public LinearLayout loadLayout;
    public LottieAnimationView loadingAnimation;
    public ImageView backButton, searchButton;
    public TextView cancelFilter;
    public LinearLayout emptyLayout;
    /**
     * Kept from the intent so the delayed search in onSearch can send it without reading the
     * intent again.
     */
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reform2__acivity);
        requestHelper = new ApiClient(this);

        title = getIntent().getStringExtra("title");

        cancelFilter = findViewById(R.id.txt_cancel_filter);
        searchButton = findViewById(R.id.img_search_);

        emptyLayout = findViewById(R.id.lnr_empty);
        emptyLayout.setVisibility(View.GONE);

        loadLayout = findViewById(R.id.lnr_load_page);
        loadLayout.setVisibility(View.VISIBLE);

        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation();

        list = findViewById(R.id.rc_reform2);
        backButton = findViewById(R.id.imgBack);

        TextView title_reform = findViewById(R.id.txt_title_reform);

        // The header puts a fixed label in front of the title extra; if the extra is missing,
        // string concatenation appends the text "null".
        title_reform.setText("براساس حرف " + getIntent().getStringExtra("title"));

        backButton.setOnClickListener(new ReformCloseListener(this));
        cancelFilter.setOnClickListener(new ReformResetListener(this));
        searchButton.setOnClickListener(new ReformSearchOpenListener(this));
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadIdioms();
    }

    /**
     * Reads the title from the intent again rather than from the title field; both come from the
     * same extra, so they match.
     */
    public final void loadIdioms() {
        requestHelper.loadReformList(getIntent().getStringExtra("title"),
                new Response.Listener<List<PrivacyItem>>() {
                    @Override
                    public void onResponse(List<PrivacyItem> response) {
                        // An empty result shows the empty layout and leaves any earlier adapter in
                        // place; the loading layout is hidden on both branches.
                        if (response.isEmpty()) {
                            emptyLayout.setVisibility(View.VISIBLE);
                            loadLayout.setVisibility(View.GONE);
                            loadingAnimation.cancelAnimation();
                        }else {
                            // A new adapter is made for each result instead of notifying the old
                            // one, so the list is rebound from scratch.
                            items = response;
                            adapter = new ReformAdapter(items);
                            list.setAdapter(adapter);
                            loadLayout.setVisibility(View.GONE);
                            loadingAnimation.cancelAnimation();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadLayout.setVisibility(View.GONE);
                        loadingAnimation.cancelAnimation();
                        Toast.makeText(Reform2_Acivity.this, getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
                        // A failed first load shows a toast and closes the screen, while a failed
                        // search below only shows the toast and leaves the screen open.
                        finish();
                    }
                });
    }
    @Override
    public void onSearch(String query) {
        // The empty layout is hidden first, so an earlier empty result does not stay visible under
        // the loading animation.
        emptyLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();
        // This clears the list the current adapter holds while it stays attached, and tells it so;
        // the adapter is replaced only when a non-empty result arrives.
        items.clear();
        // adapter is null until the first non-empty result arrives, so this check covers a search
        // started before anything has loaded.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The search request goes out 200 ms after onSearch returns, on the main thread; the
        // Runnable can use query because that parameter is never reassigned.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                requestHelper.searchReformList(
                        query,
                        title,
                        new Response.Listener<List<PrivacyItem>>() {
                            @Override
                            public void onResponse(List<PrivacyItem> response) {
                                // An empty search result leaves cancelFilter's visibility as it
                                // was.
                                if (response.isEmpty()) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                    loadLayout.setVisibility(View.GONE);
                                    loadingAnimation.cancelAnimation();
                                }else {
                                    // cancelFilter is made visible only here; onCreate binds it to
                                    // a ReformResetListener.
                                    cancelFilter.setVisibility(View.VISIBLE);
                                    items = response;
                                    adapter = new ReformAdapter(items);
                                    list.setAdapter(adapter);
                                    loadLayout.setVisibility(View.GONE);
                                    loadingAnimation.cancelAnimation();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A failed search leaves items cleared from onSearch, and the
                                // attached adapter holds that cleared list, so the list shows
                                // nothing until a later request succeeds.
                                loadLayout.setVisibility(View.GONE);
                                loadingAnimation.cancelAnimation();
                                Toast.makeText(Reform2_Acivity.this, getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }, 200);
    }
}
