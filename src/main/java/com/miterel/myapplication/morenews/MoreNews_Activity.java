/*
 * Shows a vertical list of articles that are fetched page by page as a JSON array over Volley.
 * onCreate attaches a NewsAdapter to the shared items list and gives this activity to a
 * LoadMoreTrigger, which becomes the adapter's load-more listener. It then loads the first page.
 * Each loadNews call requests the page currently held in page and appends the parsed Article
 * objects to items. Both callbacks read page, loadingIndex and the adapter's isLoading flag, and
 * these decide whether a loading row is removed and whether the page count steps back.
 */
package com.miterel.myapplication.morenews;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.miterel.myapplication.R;
import com.google.gson.Gson;

import app.home.Article;
import app.ui.morenews.CloseMoreNewsListener;
import app.ui.morenews.LoadMoreTrigger;
import app.ui.morenews.NewsAdapter;
import app.volley.VolleySingleton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MoreNews_Activity extends AppCompatActivity {
    public RecyclerView newsList;
    public ProgressBar progressBar;
    /**
     * The adapter is given this same list object, so appending here and then notifying the adapter
     * is how new rows appear.
     */
    public List<Article> items = new ArrayList<>();
    public NewsAdapter newsAdapter;
    public int page = 1;
    public static final int INITIAL_INDEX = 0;
    /**
     * Position in items of the loading row; for any page after the first, both the response and
     * the error callback remove the entry at this index.
     */
    public int loadingIndex = -1;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news_);
        progressBar = findViewById(R.id.progressBar);
        // Recyclerview
        newsList = findViewById(R.id.rc_news_miterel);
    // close
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new CloseMoreNewsListener(this));
        newsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    //adapter
        newsAdapter = new NewsAdapter(items, newsList);
        newsList.setAdapter(newsAdapter);

        newsAdapter.loadMoreListener = new LoadMoreTrigger(this);
        loadNews();
    }

    public final void loadNews(){

        // The page number is read when the URL is built, so a call made while page is 2 asks for
        // page=2; the callbacks read page again when they run.
        String url = System.getProperty("news.more.url", "https://legal-news.example/") + "wp-json/wp/v2/posts?per_page=10&&page=" + page;

        // Only the first page shows the progress bar; later pages use the loading row that the
        // callbacks remove from the list.
        if(page == 1) {
            progressBar.setVisibility(View.VISIBLE);
            newsList.setVisibility(View.VISIBLE);
        }

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET, url, null, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {


                // drop the loading row before appending the new page
                if(page != 1){
                    items.remove(loadingIndex);
                    newsAdapter.notifyItemRemoved(loadingIndex);
                }

                Gson gson = new Gson();
                // Gson maps the whole response array onto Article objects in one pass; a response
                // of ten posts gives ten entries, appended in the order the server sent them.
                Article[] mList = gson.fromJson(response.toString(),Article[].class);

                for (int i = 0; i < mList.length; i++){
                    items.add(mList[i]);
                }

                newsAdapter.notifyDataSetChanged();

                // isLoading is cleared in both callbacks, so a page that fails to load does not
                // leave the flag set.
                newsAdapter.isLoading = false;

                progressBar.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // If the first page fails, the list is hidden along with the progress bar, so
                // nothing is shown and page stays at 1. For a later failure, a page of 3 becomes
                // 2.
                if(page == 1) {
                    newsList.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }else {
                    // drop the loading row and step back a page, so the next scroll asks for it again
                    items.remove(loadingIndex);
                    newsAdapter.notifyItemRemoved(loadingIndex);
                    page--;
                    newsAdapter.isLoading = false;
                }

            }
        });

        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonArrayRequest);

    }

}
