package unnamed;

/**
 * Asked to load again: the retry action of a status layout, a load-more footer or a list.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
