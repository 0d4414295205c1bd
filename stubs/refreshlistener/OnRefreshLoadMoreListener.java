package refreshlistener;

import refreshapi.RefreshLayout;

/** Stand-in for the maker's refresh listener. */
public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
