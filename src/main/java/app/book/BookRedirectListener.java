/*
 * Book selection callback that opens Redirect_Activity from Book2_Activity, passing the book's URL
 * under "webview" and its title under "title_webview".
 */
package app.book;

import android.content.Intent;

import com.miterel.myapplication.book.Book2_Activity;
import com.miterel.myapplication.redirect.Redirect_Activity;

public final class BookRedirectListener implements BookAdapter.BookSelectListener {
    public final Book2_Activity activity;

    public BookRedirectListener(Book2_Activity book2_activity) {
        super();
        this.activity = book2_activity;
    }

    @Override
    public final void onBookSelected(String title, String url) {
        Book2_Activity book2_activity = this.activity;
        Intent intent = new Intent(book2_activity, Redirect_Activity.class);
        intent.putExtra("webview", url);
        intent.putExtra("title_webview", title);
        book2_activity.startActivity(intent);
    }
}
