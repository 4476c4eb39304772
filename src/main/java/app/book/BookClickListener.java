/*
 * Click handler for a book row's link that forwards the bound book's title and URL to the
 * selection callback of the adapter owning the holder.
 */
package app.book;

import android.view.View;

public class BookClickListener implements View.OnClickListener {
    public final BookAdapter.BookHolder holder;
    public final BookItem book;

    public BookClickListener(final BookAdapter.BookHolder holder, final BookItem book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void onClick(final View view) {
        holder.adapter.listener.onBookSelected(
                book.getTitle(),
                book.getUrl()
        );
    }
}
