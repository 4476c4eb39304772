package app.book;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.book.Book2_Activity;

/**
 * On a failed request it ends the loading state and tells the user what went wrong.
 */
public class Book2ErrorListener implements Response.ErrorListener {
    public final Book2_Activity activity;

    public Book2ErrorListener(final Book2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // The loading layout is hidden and its animation stopped first, so a failed request does
        // not leave the loading view on screen.
        this.activity.loadPageLayout.setVisibility(View.GONE);
        this.activity.loadingAnimation.cancelAnimation();

        // The toast shows the Volley error's own message for a short time.
        Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
