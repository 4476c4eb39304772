/*
 * Callback that NewsAdapter invokes when scrolling nears the end of its list.
 */
package app.ui.morenews;

public interface OnLoadMoreListener {

    void onLoadMore();

}
