package app.law.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.SearchResultType;
import com.android.volley.Request;

import com.google.gson.JsonObject;

/**
 * Runs a title search for laws and conventions, filling both lists and their counts.
 */
public class TitleSearchClickListener implements View.OnClickListener {
    public final TitleSearchFragment fragment;

    public TitleSearchClickListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.searchInput.getText().toString().trim().length() > 0) {
            // Clears the old counts and lists before the request, and tells the shown adapters, so
            // the previous result is gone even if this one fails.
            fragment.convonsionCount.setText("");
            fragment.ghavaninCount.setText("");
            fragment.lawItems.clear();
            fragment.conventionItems.clear();
            if (fragment.lawAdapter != null) {
                fragment.lawAdapter.notifyDataSetChanged();
                fragment.conventionAdapter.notifyDataSetChanged();
            }
            // The request is sent 200 ms later on the current thread's looper. Rapid taps each
            // send their own request, and each reply replaces the lists.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The keyword is trimmed here, as in the emptiness check above.
                    String keyword = fragment.searchInput.getText().toString().trim();
                    fragment.ghavaninProgress.setVisibility(View.VISIBLE);
                    fragment.convonsionProgress.setVisibility(View.VISIBLE);
                    ApiClient requestManager = fragment.requestManager;
                    // POST to the title search, with the response parsed to the type that
                    // SearchResultType exposes.
                    ApiRequest request = new ApiRequest<>(Request.Method.POST, "searches/title/law_search.php",
                            new SearchResultType(requestManager).getType(),
                            new LawSearchSuccessListener(fragment),
                            new LawSearchErrorListener(fragment)
                    );
                    JsonObject params = new JsonObject();
                    params.addProperty("search", keyword);
                    request.body = params;
                    requestManager.requestQueue.add(request);
                }
            }, 200);

        }
    }
}
