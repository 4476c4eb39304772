/*
 * Lists news articles in a RecyclerView and drives endless scrolling. A null entry in items stands
 * for a loading row, so getItemViewType picks the post or progress layout by checking for null,
 * and binding follows that choice. The constructor installs a scroll listener that checks how
 * close the last visible row is to the end. When it is close, the listener calls loadMoreListener
 * and sets isLoading; later scrolls do nothing while isLoading stays true. Tapping a post card
 * opens the post through OpenPostListener.
 */
package app.ui.morenews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.Article;

import com.bumptech.glide.Glide;
import com.miterel.myapplication.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Article> items = new ArrayList<>();

    /**
     * getItemViewType returns these two values, and onCreateViewHolder compares against them to
     * choose a layout.
     */
    private final int VIEW_TYPE_ITEM = 1;
    private final int VIEW_TYPE_LOADING = 2;
    public OnLoadMoreListener loadMoreListener;
    public boolean isLoading;
    /**
     * How many rows from the end the last visible row may be before more rows are requested.
     */
    public int visibleThreshold = 2;
    public int lastVisibleItem, totalItems;

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) != null)
            return VIEW_TYPE_ITEM;
        return VIEW_TYPE_LOADING;
    }

    public NewsAdapter(List<Article> items, RecyclerView recyclerView) {
        this.items = items;
        isLoading = false;

        // The RecyclerView must already have a LinearLayoutManager when this constructor runs. The
        // cast happens once here, and that same manager is read on every scroll.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalItems = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // With 10 rows, a threshold of 2 and last visible position 8, the test is 10 <=
                // 10, so loading starts; at position 7 it does not. isLoading is set even when no
                // listener is attached.
                if (!isLoading && totalItems <= (lastVisibleItem + visibleThreshold)) {
                    if (loadMoreListener != null)
                        loadMoreListener.onLoadMore();
                    isLoading = true;
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            viewHolder = new PostHolder(view);
        }
        else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
            viewHolder = new LoadMoreHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof PostHolder) {
            PostHolder postHolder = (PostHolder) holder;

            // This position got a PostHolder only because its entry is non-null, so item is not
            // null here.
            Article item = items.get(position);

            postHolder.title.setText(item.getTitle().getRendered());

            String excerpt = item.getExcerpt().toString();

            // Glide loads the author's avatar URL into the round image view, using the row view's
            // context.
            Glide.with(postHolder.itemView.getContext()).load(item.getAvatarUrl())
                    .into(postHolder.authorAvatar);

            postHolder.authorName.setText(item.getAuthorName());

            // A new listener on each bind ties the click to the article a recycled card currently
            // shows.
            postHolder.postCard.setOnClickListener(new OpenPostListener(postHolder, item));

        }
        else if(holder instanceof LoadMoreHolder) {
            ((LoadMoreHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the post row's title, author name, avatar and card views so binding does not look them
     * up again.
     */
    public class PostHolder extends RecyclerView.ViewHolder
    {

        public TextView title;
        public TextView authorName;
        public CircleImageView authorAvatar;
        public MaterialCardView postCard;

        public PostHolder(@NonNull View view) {
            super(view);

            title = view.findViewById(R.id.itemTxtPostTitle);
            TextView date = view.findViewById(R.id.itemTxtPostDate);
            authorName = view.findViewById(R.id.itemTxtAuthorName);
            authorAvatar = view.findViewById(R.id.itemImgAuthorAvatarPic);
            postCard = view.findViewById(R.id.itemCrdPostHolder);
        }
    }

    /**
     * Holder for the loading row; its progress bar is set to indeterminate on bind.
     */
    public class LoadMoreHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadMoreHolder(@NonNull View view) {
            super(view);

            progressBar = view.findViewById(R.id.pr_load_more);
        }
    }

}
