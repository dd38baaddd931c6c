/*
 * Declares how a screen wires a SmartRefreshLayout: attaching listeners, ending a refresh or load,
 * and handling pull-to-refresh and load-more.
 */
package com.evrenia.rider.presenter.myInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * SmartRefreshLayout
 */

public interface RefreshInter {
    //设置刷新属性
    void setOnRefreshListener(SmartRefreshLayout smartRefreshLayout);

    //完成刷新或加载
    void setRefreshComplete(final SmartRefreshLayout smartRefreshLayout);

    //刷新
    void onRefresh();
    void onLoadMore();

}
