/*
 * Opens a tapped news post in Redirect_Activity. It passes the post's link under the webview extra
 * and its rendered title under title_webview. The activity is started from the row view's own
 * context.
 */
package app.ui.morenews;

import android.content.Intent;
import android.view.View;

import app.home.Article;

import com.miterel.myapplication.redirect.Redirect_Activity;

public class OpenPostListener implements View.OnClickListener
{

    public final NewsAdapter.PostHolder holder;
    public final Article post;

    public OpenPostListener(NewsAdapter.PostHolder holder, Article post) {

        this.holder = holder;
        this.post = post;

    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(holder.itemView.getContext(), Redirect_Activity.class);
        intent.putExtra("webview", post.getLink());
        intent.putExtra("title_webview", post.getTitle().getRendered());
        holder.itemView.getContext().startActivity(intent);

    }

}
