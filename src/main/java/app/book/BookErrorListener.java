/*
 * Volley error callback for Book_Activity that clears the loading state and shows the error's
 * message in a short toast.
 */
package app.book;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.book.Book_Activity;

public class BookErrorListener implements Response.ErrorListener {
    public final Book_Activity activity;

    public BookErrorListener(final Book_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Hiding the loading layout and stopping its animation keeps the screen from staying in
        // its loading state after a failure.
        activity.loadPageLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();

        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
