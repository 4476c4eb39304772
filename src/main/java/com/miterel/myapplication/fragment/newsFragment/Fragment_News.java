/*
 * Shows a paged list of posts, fetched as JSON arrays with Volley and parsed into Article objects
 * with Gson. onViewCreated finds the views, sets up the recycler and adapter, and loads page 1.
 * Later pages start from the adapter's load-more callback, which appends a null placeholder,
 * advances currentPage and, after a short delay, calls loadArticles. A response removes the
 * placeholder, appends the new articles and clears the adapter's isLoading flag. An error on page
 * 1 swaps the list for a retry layout, while an error on a later page rolls currentPage back;
 * articles, currentPage and loadingIndex are shared by all these steps.
 */
package com.miterel.myapplication.fragment.newsFragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.miterel.myapplication.R;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;


import app.ui.morenews.NewsAdapter;
import app.ui.morenews.OnLoadMoreListener;
import app.home.Article;
import app.news.ui.click.NewsFragmentClickListener;
import app.volley.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Fragment_News extends Fragment {

    public RecyclerView newsRecycler;

    //NewsAdapter
    public NewsAdapter adapter;
    //ProgressBar
    public ProgressBar progressBar;
    //Try Again Button
    public MaterialButton retryButton;
    //ErrorLayout
    public LinearLayout errorLayout;
    //List of News
    public List<Article> articles = new ArrayList<>();

    //Page
    public static final int INITIAL_PAGE_INDEX = 0;
    /**
     * Page numbers sent to the server start at 1. loadArticles treats currentPage == 1 as the
     * first load, with full-screen progress and error handling.
     */
    public int currentPage = INITIAL_PAGE_INDEX + 1 ;

    /**
     * Index in articles of the null placeholder; it stays -1 until onLoadMore first adds one.
     */
    public int loadingIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void setupRecycler() {
        newsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // articles is passed to the adapter here and is changed in place afterwards, each change
        // followed by a notify call.
        adapter = new NewsAdapter(articles,newsRecycler);
        newsRecycler.setAdapter(adapter);
        adapter.loadMoreListener = new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Integer division gates paging. After page 1 returns 10 articles, 10/10 == 1 ==
                // currentPage, so page 2 is requested. A short page ends paging: 17 articles after
                // page 2 gives 1, not 2. While page 2 is pending, the placeholder makes the size
                // 11 and currentPage is already 2, so 11/10 == 1 blocks a duplicate request.
                if (articles.size() / 10 == currentPage)
                {
                    // currentPage is raised before the fetch so that loadArticles builds the URL
                    // for the new page. The null entry goes last, and its index is kept so the
                    // response or error listener can remove it.
                    ++currentPage;
                    articles.add(null);
                    loadingIndex = articles.size() -1;
                    adapter.notifyDataSetChanged();
                    // The fetch is posted 200 ms later on the current thread's looper instead of
                    // running inside the load-more callback.
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadArticles();
                        }
                    }, 200);
                }

            }
        };
    }

    public final void loadArticles() {
        // Only the first page drives the full-screen progress bar and error layout; later pages
        // rely on the placeholder row instead.
        if (currentPage == 1)
        {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            newsRecycler.setVisibility(View.VISIBLE);
        }

        // The base address comes from the news.site.url system property when it is set. The page
        // size of 10 must match the divisor of 10 in onLoadMore, or the paging test stops early or
        // never fires.
        String url = System.getProperty("news.site.url", "https://site.example/") + "wp-json/wp/v2/posts?per_page=10&&page=" + currentPage;
        Response.Listener<JSONArray> responseListener = new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Log.i("Fragment_News", "onResponse: " + response.length());
                // For later pages, the placeholder is removed first so that the new articles
                // follow the real items directly.
                if (currentPage != 1)
                {
                    articles.remove(loadingIndex);
                    adapter.notifyItemRemoved(loadingIndex);
                }
                // An empty array parses to zero articles, so nothing is appended and only the
                // placeholder removal changes the list.
                Article[] pageArticles = new Gson().fromJson(response.toString(), Article[].class);
                for (int i = 0 ; i < pageArticles.length ; i++)
                {
                    articles.add(pageArticles[i]);
                }
                adapter.notifyDataSetChanged();
                adapter.isLoading = false;
                progressBar.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i("Fragment_News", "onErrorResponse: " + error.getMessage());
                // On page 1 there is nothing to show, so the list and progress bar are hidden and
                // the retry layout appears; retryButton's listener is set in onViewCreated.
                if (currentPage == 1)
                {
                    newsRecycler.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    // The placeholder is removed and currentPage steps back to the last page shown,
                    // so the next scroll asks for the failed page again.
                    articles.remove(loadingIndex);
                    adapter.notifyItemRemoved(loadingIndex);
                    --currentPage;
                    adapter.isLoading = false;
                    Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // Added to the shared queue from VolleySingleton; Volley delivers both listeners on the
        // main thread, so they can touch the views and adapter directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, responseListener, errorListener);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonArrayRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        progressBar = view.findViewById(R.id.progressBar);
        newsRecycler = view.findViewById(R.id.rc_news_miterel);
        errorLayout = view.findViewById(R.id.lnr_try);
        retryButton = view.findViewById(R.id.btn_try);
        // setupRecycler has to run before loadArticles because the response and error listeners
        // use adapter.
        retryButton.setOnClickListener(new NewsFragmentClickListener(this));
        setupRecycler();
        loadArticles();
    }
}
