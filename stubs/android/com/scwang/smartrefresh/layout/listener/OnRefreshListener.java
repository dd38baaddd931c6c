/*
 * Stand-in for the SmartRefreshLayout library (not served here): answered when the content is
 * pulled down from its top.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
