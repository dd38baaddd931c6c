/*
 * Shows the rider's bills as a paged list with pull-to-refresh and load-more. page tracks the page
 * last requested, and getData asks HttpClient for it with this fragment as callback and request
 * type 1. dataBack then either replaces the list (page 1) or appends to it before refreshing the
 * adapter. Failure callbacks roll page back, and finishBack ends the refresh indicator.
 */
package com.evrenia.rider.view.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.RiderBillBean;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.TransactionAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class TransactionFragment extends BaseFragment {
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refresh;
    /**
     * The same list instance is handed to the adapter, so rows added here show up after
     * notifyDataSetChanged.
     */
    private List<RiderBillBean> beanList;
    private TransactionAdapter adapter;
    /**
     * Starts at 1; onRefresh resets it to 1 and onLoadMore raises it before each request.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_transaction;
    }

    @Override
    public void initView() {
        setOnRefreshListener(refresh);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {

        getData();
        beanList = new ArrayList<>();
        adapter = new TransactionAdapter(getContext(), beanList);
        lvData.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        page++;
        getData();
    }

    private void getData() {
        HttpClient.getInstance(getContext()).getRiderBill(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        // Only answers tagged 1, the tag getData sends, are treated as bill pages.
        if (type == 1) {
            List<RiderBillBean> billList = MyGsonUtil.getBeanListByData(data, new TypeToken<List<RiderBillBean>>() {
            });
            // Example: after pages 1 and 2, a refresh sets page to 1 and the old rows are cleared
            // here; a load-more to page 3 skips the clear and appends.
            if (page == 1) beanList.clear();
            beanList.addAll(billList);
            adapter.notifyDataSetChanged();
            Tools.showLoading(loading, beanList.size() > 0);
        }
    }

    /**
     * A failed load-more gives its page back, so the next pull-up asks for the same page again.
     */
    @Override
    public void failBack(Object data, int type) {
        super.failBack(data, type);
        if (page > 1) page--;
    }

    @Override
    public void errorBack(String result) {
        super.errorBack(result);
        // Same rollback as failBack for the string-error path: page 3 falls back to 2, while page
        // 1 never drops to 0.
        if (page > 1) page--;
    }

    @Override
    public void finishBack() {
        super.finishBack();
        setRefreshComplete(refresh);
    }
}
