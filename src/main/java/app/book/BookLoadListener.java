/*
 * Volley success callback for Book_Activity that wraps the parsed category list in a
 * CategoryAdapter, installs it on the recycler and ends the loading state.
 */
package app.book;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.book.Book_Activity;

import java.util.List;

public class BookLoadListener implements Response.Listener {
    public final Book_Activity activity;

    public BookLoadListener(final Book_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Object response) {
        List<Category> list = (List<Category>) response;

        // Group selections from the adapter go to the activity's onGroupSelected. Unlike the book
        // list, an empty response gets no empty layout here.
        this.activity.categoryAdapter = new CategoryAdapter(list, groups -> this.activity.onGroupSelected(groups));
        this.activity.bookRecycler.setAdapter(this.activity.categoryAdapter);

        this.activity.loadPageLayout.setVisibility(View.GONE);
        this.activity.loadingAnimation.cancelAnimation();

    }
}
