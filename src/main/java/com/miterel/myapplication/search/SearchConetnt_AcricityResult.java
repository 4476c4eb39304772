/*
 * Runs a content search and shows its results. The keyword and search type come from the "keyword"
 * and "type_search" extras and are POSTed as "search" and "type". While the request is pending,
 * the empty view is hidden and the loading animation plays. An empty reply shows the empty view,
 * and a non-empty reply is handed to a new ContentSearchAdapter. A failed request shows a toast
 * and closes the screen.
 */
package com.miterel.myapplication.search;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.JsonObject;
import com.miterel.myapplication.R;

import app.privacy.ContentSearchAdapter;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.LawItemListType;
import com.android.volley.Request;

import java.util.List;

public class SearchConetnt_AcricityResult extends AppCompatActivity {
    public ApiClient volleyHelper;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public LottieAnimationView loadingAnimation;
    public RecyclerView resultList;
    public String searchType;
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        volleyHelper = new ApiClient(this);
        setContentView(R.layout.activity_search_conetnt__acricity_result);

        bindViews();
        initLoadingState();

        // Both extras are read before loadSearchResults, which copies them into the request body.
        // A missing extra becomes a JSON null.
        keyword = getIntent().getStringExtra("keyword");
        searchType = getIntent().getStringExtra("type_search");

        loadSearchResults();
    }

    private void bindViews() {
        loadingLayout = findViewById(R.id.lnr_load_page);
        emptyLayout = findViewById(R.id.lnr_empty);
        loadingAnimation = findViewById(R.id.animation_view);

        findViewById(R.id.imgBack)
                .setOnClickListener(v -> finish());

        resultList = findViewById(R.id.rc_search_content);
        resultList.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        );
    }

    private void initLoadingState() {
        emptyLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();
    }

    private void loadSearchResults() {
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST,
                "searches/content/content_search_detail.php",
                new LawItemListType(volleyHelper).getType(),
                response -> {
                    // The list's element type is set by the LawItemListType passed above. Only
                    // emptiness is checked here before the list goes to the adapter.
                    List list = (List) response;
                    if (list.isEmpty()) {
                        showEmptyState();
                    } else {
                        showResults(list);
                    }
                },
                error -> {
                    // On error the screen does not stay open: the toast is shown, loading is
                    // stopped, and finish() returns the user to the previous screen.
                    Toast.makeText(
                            this,
                            getString(R.string.errorvolley),
                            Toast.LENGTH_SHORT
                    ).show();
                    loadingLayout.setVisibility(View.GONE);
                    loadingAnimation.cancelAnimation();
                    finish();
                }
        );
        JsonObject params = new JsonObject();
        params.addProperty("search", keyword);
        params.addProperty("type", searchType);
        request.body = params;
        volleyHelper.requestQueue.add(request);
    }

    private void showEmptyState() {
        // No adapter is set in this case, so the result list stays blank behind the empty view.
        emptyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
    }

    private void showResults(List response) {
        // Each call builds a new adapter over the reply list rather than updating an existing one.
        ContentSearchAdapter adapter = new ContentSearchAdapter(response);
        resultList.setAdapter(adapter);
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
    }
}
