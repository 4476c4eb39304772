/*
 * Volley success callback for Book2_Activity that treats the response as a list of books. An empty
 * list shows the empty layout, and a non-empty one fills the recycler. In both cases the loading
 * layout is hidden and its animation cancelled.
 */
package app.book;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.book.Book2_Activity;

import java.util.List;

public class Book2LoadListener implements Response.Listener {
    public final Book2_Activity activity;

    public Book2LoadListener(final Book2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        // The cast is unchecked, so the request must deliver a List of BookItem for the rows to
        // bind.
        List<BookItem> list = (List<BookItem>) response;
        if (list.isEmpty()) {
            this.activity.emptyLayout.setVisibility(View.VISIBLE);
            this.activity.loadPageLayout.setVisibility(View.GONE);
            this.activity.loadingAnimation.cancelAnimation();
        } else {
            // Each tap on a book row goes through a BookRedirectListener bound to this activity.
            this.activity.bookAdapter = new BookAdapter(list, new BookRedirectListener(this.activity));
            this.activity.bookRecycler.setAdapter(this.activity.bookAdapter);

            this.activity.loadPageLayout.setVisibility(View.GONE);
            this.activity.loadingAnimation.cancelAnimation();
        }
    }
}
