/*
 * Recycler adapter that shows one row per book with its title and author, and hands taps on a
 * row's link view to a selection callback. Rows are inflated from the book item layout. Binding
 * attaches a new BookClickListener holding the holder and the bound book, and that listener
 * reaches this adapter's callback through the holder. Book2LoadListener passes a
 * BookRedirectListener as that callback.
 */
package app.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<BookItem> books = new ArrayList<>();
    public BookSelectListener listener;

    /**
     * Receives the title and URL of the tapped book.
     */
    public interface BookSelectListener {
        void onBookSelected(final String title, final String url);
    }

    public BookAdapter(final List<BookItem> items, final BookSelectListener listener) {
        // The list is stored by reference, not copied, so the caller's list and this adapter share
        // one list.
        this.books = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);

        return new BookHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookHolder vHolder = (BookHolder) holder;
        BookItem book = books.get(position);

        vHolder.titleView.setText(book.getTitle());
        vHolder.authorView.setText(book.getAuthor());

        // A new listener is set on every bind because holders are recycled, and the old one would
        // still point at the book this row showed before.
        vHolder.linkView.setOnClickListener(new BookClickListener(vHolder, book));
    }

    /**
     * Looks up the row's three text views once, when the holder is made, so binding does not
     * search the layout again.
     */
    public class BookHolder extends RecyclerView.ViewHolder {
        // lets the click listener reach the adapter's callback
        public final BookAdapter adapter = BookAdapter.this;
        public TextView titleView;
        public TextView authorView;
        public TextView linkView;

        public BookHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_title_three);
            authorView = view.findViewById(R.id.txt_author_book);
            linkView = view.findViewById(R.id.txt_show_link);
        }
    }
}
