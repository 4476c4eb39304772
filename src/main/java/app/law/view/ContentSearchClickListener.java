/*
 * Runs the content search for the fragment's keyword and fills five per-category counters. On a
 * click with non-empty input, it shows a spinner in place of each count and posts the keyword
 * through the fragment's ApiClient queue. The reply then either swaps the spinners back for the
 * filled counts, or, on error, shows a toast and hides the spinners. All state lives in the
 * fragment's public views; this listener holds only the fragment.
 */
package app.law.view;

import android.view.View;
import android.widget.Toast;

import app.law.stats.LawCountStats;
import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.LawCountStatsType;
import com.android.volley.Request;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

public class ContentSearchClickListener implements View.OnClickListener {
    /**
     * Source of every view and of the request client. Its views are assigned in onCreateView,
     * which has run before any click can arrive.
     */
    public final ContentSearchFragment fragment;

    public ContentSearchClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The length is checked without trimming, so a keyword of only spaces is sent. Empty input
        // makes the click do nothing.
        if (fragment.searchInput.getText().toString().length() > 0) {
            // The spinners are shown and the counts hidden first, so the previous numbers are not
            // visible while waiting.
            fragment.typeOneProgress.setVisibility(View.VISIBLE);
            fragment.typeTwoProgress.setVisibility(View.VISIBLE);
            fragment.typeThreeProgress.setVisibility(View.VISIBLE);
            fragment.typeFourProgress.setVisibility(View.VISIBLE);
            fragment.typeFiveProgress.setVisibility(View.VISIBLE);

            fragment.typeFiveCount.setVisibility(View.GONE);
            fragment.typeFourCount.setVisibility(View.GONE);
            fragment.typeThreeCount.setVisibility(View.GONE);
            fragment.typeTwoCount.setVisibility(View.GONE);
            fragment.typeOneCount.setVisibility(View.GONE);

            ApiClient requestManager = fragment.requestManager;
            String keyword = fragment.searchInput.getText().toString();
            // This is a raw listener. The response is cast to LawCountStats, so the type given to
            // ApiRequest must parse into that class, or the cast throws ClassCastException.
            Response.Listener successListener = new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            LawCountStats stats = (LawCountStats) response;
                            fragment.typeFiveCount.setVisibility(View.VISIBLE);
                            fragment.typeFourCount.setVisibility(View.VISIBLE);
                            fragment.typeThreeCount.setVisibility(View.VISIBLE);
                            fragment.typeTwoCount.setVisibility(View.VISIBLE);
                            fragment.typeOneCount.setVisibility(View.VISIBLE);

                            fragment.typeFiveProgress.setVisibility(View.GONE);
                            fragment.typeFourProgress.setVisibility(View.GONE);
                            fragment.typeThreeProgress.setVisibility(View.GONE);
                            fragment.typeTwoProgress.setVisibility(View.GONE);
                            fragment.typeOneProgress.setVisibility(View.GONE);

                            // The rows map to categories as five terminology, four opinion, three
                            // votes, two convention and one law. This is the same one-to-five
                            // order the SearchType listeners pass to the result screen.
                            fragment.typeFiveCount.setText(String.valueOf(stats.getTerminologyCount()));
                            fragment.typeFourCount.setText(String.valueOf(stats.getOpinionCount()));
                            fragment.typeThreeCount.setText(String.valueOf(stats.getVotesCount()));
                            fragment.typeTwoCount.setText(String.valueOf(stats.getConventionCount()));
                            fragment.typeOneCount.setText(String.valueOf(stats.getLawCount()));

                        }

                    };
            // On failure the counts stay hidden, so the previous numbers do not reappear; only the
            // spinners are removed.
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(fragment.getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                            fragment.typeFiveProgress.setVisibility(View.GONE);
                            fragment.typeFourProgress.setVisibility(View.GONE);
                            fragment.typeThreeProgress.setVisibility(View.GONE);
                            fragment.typeTwoProgress.setVisibility(View.GONE);
                            fragment.typeOneProgress.setVisibility(View.GONE);
                        }

                    };
            // POST, with the keyword sent in the JSON body.
            // The request uses the response type that LawCountStatsType exposes.
            ApiRequest request = new ApiRequest<>(Request.Method.POST, "searches/content/content_search.php",
                    new LawCountStatsType(requestManager).getType(), successListener, errorListener);
            // The body is {"search": keyword}. It is set before the request is added to the queue,
            // since adding is what sends it.
            JsonObject params = new JsonObject();
            params.addProperty("search", keyword);
            request.body = params;
            requestManager.requestQueue.add(request);
        }
    }
}
