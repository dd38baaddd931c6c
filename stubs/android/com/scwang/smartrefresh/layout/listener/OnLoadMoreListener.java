/*
 * Stand-in for the SmartRefreshLayout library (not served here): answered when the content is
 * pulled up at its end and load more is enabled.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
