package refreshlistener;

import androidx.annotation.NonNull;

import refreshapi.RefreshLayout;

/**
 * Stand-in for the maker's refresh listener: a pull down refreshes, a pull up loads more.
 */
public interface OnRefreshLoadMoreListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
