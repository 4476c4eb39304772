/*
 * Click handler that finishes the Book_Activity it was given, so the view it is set on closes that
 * screen.
 */
package app.book;

import android.view.View;

import com.miterel.myapplication.book.Book_Activity;

public class BookCloseListener implements View.OnClickListener {
    public final Book_Activity activity;

    public BookCloseListener(final Book_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
