/*
 * On a failed title search, hides both spinners and shows no message. The counts and lists stay
 * empty, as TitleSearchClickListener cleared them before sending.
 */
package app.law.view;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LawSearchErrorListener implements Response.ErrorListener {
    public final TitleSearchFragment fragment;

    public LawSearchErrorListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.ghavaninProgress.setVisibility(View.GONE);
        fragment.convonsionProgress.setVisibility(View.GONE);
    }
}
