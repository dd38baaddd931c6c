/*
 * Stand-in for the SmartRefreshLayout library (not served here): the layout handed to the
 * refresh / load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Void here; SmartRefreshLayout's finishRefresh returns the layout for chaining.
     */
    void finishRefresh();

    void finishLoadMore();
}
