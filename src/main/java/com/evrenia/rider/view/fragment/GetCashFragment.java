/*
 * Shows the paged list of withdrawal records. initView requests the first page and wires
 * pull-to-refresh, and initData creates the list and adapter that responses fill. dataBack
 * replaces the list on page 1 or appends to it on later pages. The page field is the shared
 * cursor: refresh and refreshData reset it to 1, load-more advances it, and both failure callbacks
 * step it back.
 */
package com.evrenia.rider.view.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.WithdrawalBean;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.Tools;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.GetCashAdapter;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表
 */
public class GetCashFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_data)
    ListView lvData;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * One-based page number sent with every request; a reply while it is 1 rebuilds the list from
     * scratch.
     */
    private int page = 1;
    private List<WithdrawalBean> dataBeanList;
    private GetCashAdapter cashAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_get_cash;
    }

    @Override
    public void initView() {
        getData();
        setOnRefreshListener(refreshLayout);
        loading.setEmpty(R.layout.no_data_layout);
    }

    @Override
    public void initData() {
        dataBeanList = new ArrayList<>();
        cashAdapter = new GetCashAdapter(getContext(), dataBeanList);
        lvData.setAdapter(cashAdapter);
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

    /**
     * Reloads from page 1 without the pull-down gesture.
     */
    public void refreshData(){
        page = 1;
        getData();
    }

    /**
     * 获取提现记录列表
     */
    private void getData() {
        // Request code 1 is the only type dataBack acts on.
        HttpClient.getInstance(getContext()).getWithDrawalList(page, this, 1);
    }

    @Override
    public void dataBack(Object data, int type) {
        super.dataBack(data, type);
        if (type == 1) {
            List<WithdrawalBean> resultList = MyGsonUtil.getBeanListByData(data, new TypeToken<List<WithdrawalBean>>() {
            });
            // Example: after pages 1 and 2 have loaded, a refresh sets page to 1 and the reply
            // clears both, while a load-more to page 3 keeps them and appends.
            if (page == 1) {
                dataBeanList.clear();
            }
            dataBeanList.addAll(resultList);
            cashAdapter.notifyDataSetChanged();
            // Passes false when the list ends up empty, for example a page 1 reply with no rows.
            Tools.showLoading(loading, dataBeanList.size() > 0);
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
        // Same rollback as failBack for a request that errors instead of failing; page 1 is never
        // stepped below 1.
        if (page > 1) page--;
    }

    @Override
    public void finishBack() {
        super.finishBack();
        // Ends both spinners once a request completes, whether it succeeded or not.
        setRefreshComplete(refreshLayout);
    }
}
