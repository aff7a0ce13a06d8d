/*
 * Callback that BaseListAdapter fires when a downward scroll reaches the last item.
 */
package app.base.item;

public interface LoadMoreListener {

    void onLoadMore();

}
