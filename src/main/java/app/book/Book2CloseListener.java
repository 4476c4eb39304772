/*
 * Click handler that finishes the Book2_Activity it was given, so the view it is set on closes
 * that screen.
 */
package app.book;

import android.view.View;

import com.miterel.myapplication.book.Book2_Activity;

public class Book2CloseListener implements View.OnClickListener {
    public final Book2_Activity activity;

    public Book2CloseListener(final Book2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
