/*
 * Lists history orders 15 at a time, with pull-to-refresh and load-more. page is the shared state:
 * onRefresh resets it to 1, onLoadMore increments it before requesting, and failBack and errorBack
 * step it back when it is above 1. dataBack replaces the list on page 1 and appends on later
 * pages, then tells LoadingLayout whether any order is listed. finishBack stops the refresh
 * layout's animation whatever the outcome.
 */
package com.evrenia.rider.view.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.OrderBean;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.HistoryOrderAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史订单列表，分页加载，点击条目进入订单详情(HistoryOrderAdapter)
 */
public class HistoryOrderActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * 1-based number of the page last requested.
     */
    private int page = 1;
    private List<OrderBean> orderList;
    private HistoryOrderAdapter historyOrderAdapter;

    @Override
    public void initView() {
        setTitle("历史订单");
        setOnRefreshListener(refreshLayout);
        // Layout LoadingLayout shows when there are no orders.
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        orderList = new ArrayList<>();
        historyOrderAdapter = new HistoryOrderAdapter(getContext(), orderList);
        lvData.setAdapter(historyOrderAdapter);
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Back to the first page, so dataBack clears old rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // For example from 2 to 3 before the request; a failure brings it back to 2.
        page++;
        getData();
    }

    /**
     * 获取历史订单
     */
    private void getData() {
        Map<String, String> fieldMap = new HashMap<>();
        // Page size travels in the field map, while the page number is passed separately.
        fieldMap.put("page_size", String.valueOf(15));
        HttpClient.getInstance(getContext()).getHistoryOrder(fieldMap, page, this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            List<OrderBean> resultList = MyGsonUtil.getBeanListByData(data, new TypeToken<List<OrderBean>>() {
            });
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                orderList.clear();
            }
            orderList.addAll(resultList);
            historyOrderAdapter.notifyDataSetChanged();
            // Passes whether any order is listed, which decides between the list and the empty
            // layout.
            Tools.showLoading(loading, orderList.size() > 0);
        }
    }

    /**
     * A failed load-more gives its page back, so the next pull-up asks for the same page again.
     */
    @Override
    public void failBack(Object data, int requestCode) {
        super.failBack(data, requestCode);
        if (page > 1) page--;
    }

    @Override
    public void errorBack(String errorInfo) {
        super.errorBack(errorInfo);
        // Network errors give the page back the same way a failed response does.
        if (page > 1) page--;
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Runs after success and after error, so the refresh or load-more animation always stops.
        setRefreshComplete(refreshLayout);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_history_order;
    }
}
