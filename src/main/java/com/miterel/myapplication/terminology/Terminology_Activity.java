/*
 * Lists terminology entries of one type and lets the user filter them with a title search. On
 * start, the "type" extra is POSTed to the terminology endpoint. The reply either shows the empty
 * view or replaces terms and gets a new TermListAdapter. When SearchDialogFragment reports a
 * query, onSearch clears the list, waits 200 ms on the main looper, and POSTs the type and query
 * to the search endpoint. The cancel-filter text becomes visible after any search reply and is
 * wired to ResetClickListener.
 */
package com.miterel.myapplication.terminology;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.miterel.myapplication.R;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.TerminologyPrivacyItemListType;
import app.network.TerminologySearchPrivacyItemListType;
import com.android.volley.Request;
import app.terminology.CloseClickListener;
import app.terminology.TermListAdapter;
import app.terminology.PrivacyItem;
import app.terminology.ResetClickListener;
import app.terminology.SearchDialogFragment;
import app.terminology.SearchOpenClickListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchDialogFragment calls onSearch through this interface.
 */
public class Terminology_Activity extends AppCompatActivity implements SearchDialogFragment.SearchListener {

    public String title;
    public String termType;

    public ImageView backButton;
    public ImageView searchButton;
    public TextView cancelFilterText;

    public LinearLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public LinearLayout emptyLayout;

    public RecyclerView termList;

    public ApiClient volleyHelper;

    /**
     * The list starts empty and mutable, so onSearch can call clear() even before any load has
     * succeeded.
     */
    public List<PrivacyItem> terms = new ArrayList<>();
    public TermListAdapter termAdapter;

    /**
     * Sends the term type and handles the reply on the main thread. Both outcomes stop the loading
     * animation; only a non-empty reply installs an adapter.
     */
    public final void loadTerms() {
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST,
                "terminology/terminology.php",
                new TerminologyPrivacyItemListType(volleyHelper).getType(),
                response -> {
                    List list = (List) response;
                    if (list.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        loadingAnimation.cancelAnimation();
                    } else {
                        // The field is swapped for the reply list, so later clear() calls act on
                        // that list.
                        terms = list;
                        termAdapter = new TermListAdapter(terms);
                        termList.setAdapter(termAdapter);

                        loadingLayout.setVisibility(View.GONE);
                        loadingAnimation.cancelAnimation();
                    }
                },
                error -> {
                    loadingLayout.setVisibility(View.GONE);
                    loadingAnimation.cancelAnimation();
                    Toast.makeText(this, getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
                    // A failed initial load closes the screen, whereas a failed search in onSearch
                    // leaves it open.
                    finish();
                }
        );
        JsonObject params = new JsonObject();
        params.addProperty("type", termType);
        request.body = params;
        volleyHelper.requestQueue.add(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminology_);

        volleyHelper = new ApiClient(this);

        // The title is read from the extra keyed "ttile", not "title". It must be read before
        // bindViews, which copies the field into the header.
        title = getIntent().getStringExtra("ttile");
        termType = getIntent().getStringExtra("type");

        // bindViews runs first because setupListeners and setupRecyclerView use the views it
        // binds.
        bindViews();

        setupListeners();

        setupRecyclerView();

        loadTerms();
    }

    private void bindViews() {
        cancelFilterText = findViewById(R.id.txt_cancel_filter);
        searchButton = findViewById(R.id.img_search_);
        emptyLayout = findViewById(R.id.lnr_empty);
        // The initial state hides the empty view and shows the playing loading animation until
        // loadTerms gets a reply.
        emptyLayout.setVisibility(View.GONE);

        loadingLayout = findViewById(R.id.lnr_load_page);
        loadingLayout.setVisibility(View.VISIBLE);

        loadingAnimation = findViewById(R.id.animation_view);
        loadingAnimation.playAnimation();

        termList = findViewById(R.id.rc_judge_1);

        backButton = findViewById(R.id.imgBack);

        TextView titleText = findViewById(R.id.txt_title_judgment);
        titleText.setText(title);
    }

    private void setupListeners() {
        backButton.setOnClickListener(new CloseClickListener(this));
        searchButton.setOnClickListener(new SearchOpenClickListener(this));
        cancelFilterText.setOnClickListener(new ResetClickListener(this));
    }

    private void setupRecyclerView() {
        termList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onSearch(String query) {

        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();

        terms.clear();
        // termAdapter is null until a load or search has returned a non-empty list, so the notify
        // is skipped on an empty screen.
        if (termAdapter != null) {
            termAdapter.notifyDataSetChanged();
        }

        // Short delay before sending the search request
        new Handler(Looper.getMainLooper()).postDelayed(() -> {

            ApiRequest request = new ApiRequest<>(
                    Request.Method.POST,
                    "searches/title/terminology_search.php",
                    new TerminologySearchPrivacyItemListType(volleyHelper).getType(),
                    response -> {
                        List list = (List) response;
                        if (list.isEmpty()) {
                            // The cancel-filter text is shown for empty and non-empty replies
                            // alike, so the user can always go back from a search result.
                            cancelFilterText.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            loadingAnimation.cancelAnimation();
                        } else {
                            cancelFilterText.setVisibility(View.VISIBLE);
                            terms = list;
                            termAdapter = new TermListAdapter(terms);
                            termList.setAdapter(termAdapter);

                            loadingLayout.setVisibility(View.GONE);
                            loadingAnimation.cancelAnimation();
                        }
                    },
                    error -> {
                        // A search error keeps the screen open, with the list still cleared and
                        // the empty view hidden.
                        loadingLayout.setVisibility(View.GONE);
                        loadingAnimation.cancelAnimation();
                        Toast.makeText(this, getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
                    }
            );
            JsonObject params = new JsonObject();
            // The search is limited to the same term type as the initial load.
            params.addProperty("type", termType);
            params.addProperty("search", query);
            request.body = params;
            volleyHelper.requestQueue.add(request);

        }, 200);
    }
}
