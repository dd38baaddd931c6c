/*
 * Shows per-day delivery statistics as a list and as a line chart of order counts. initData
 * creates an empty list, hands it to the adapter and requests the data with requestCode 1. When
 * dataBack answers that code, the same list is refilled so the adapter sees the new rows, and
 * showLineChart rebuilds the chart from it.
 */
package com.evrenia.rider.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.reflect.TypeToken;
import com.evrenia.rider.R;
import com.evrenia.rider.mode.bean.StatisticalBean;
import com.evrenia.rider.mode.utils.LineChartManager;
import com.evrenia.rider.mode.utils.MyGsonUtil;
import com.evrenia.rider.mode.utils.MyTimeUtil;
import com.evrenia.rider.presenter.net.HttpClient;
import com.evrenia.rider.view.adapter.StatisticsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送统计：每天的单量和金额列表，单量画成折线图
 */
public class DeliveryStatisticsActivity extends BaseActivity {

    @BindView(R.id.line_chart)
    LineChart lineChart;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * The same list object the adapter holds; only its contents are replaced, never the reference.
     */
    private List<StatisticalBean> beanList;
    private StatisticsAdapter statisticsAdapter;

    @Override
    public void initView() {
        setTitle("配送统计");
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        beanList = new ArrayList<>();
        statisticsAdapter = new StatisticsAdapter(getContext(), beanList);
        rvData.setAdapter(statisticsAdapter);
        // requestCode 1 is the one dataBack checks for.
        HttpClient.getInstance(getContext()).getDeliveryStatistics(this, 1);
    }

    @Override
    public void dataBack(Object data, int requestCode) {
        super.dataBack(data, requestCode);
        if (requestCode == 1) {
            List<StatisticalBean> resultList = MyGsonUtil.getBeanListByJson(data, new TypeToken<List<StatisticalBean>>() {
            });
            // Refilled in place rather than reassigned, because the adapter keeps the original
            // list.
            beanList.clear();
            beanList.addAll(resultList);
            statisticsAdapter.notifyDataSetChanged();
            // The chart is redrawn after every response; an empty result gives a chart with zero
            // points.
            showLineChart();
        }
    }

    /**
     * 折线图：x轴为日期(MM-dd)，y轴为当天配送单量
     */
    private void showLineChart() {
        List<String> xLabel = new ArrayList<>();
        // Index i of yData pairs with index i of xLabel, and both follow beanList order.
        float[] yData = new float[beanList.size()];
        for (int i = 0; i < beanList.size(); i++) {
            StatisticalBean bean = beanList.get(i);
            // Each day string is parsed to a time value and then formatted as month-day for the
            // x-axis label.
            xLabel.add(MyTimeUtil.getMMDD(MyTimeUtil.getYYMMDDLByString(bean.getDay())));
            // The day's order count becomes the y value; the amount is only shown in the list.
            yData[i] = bean.getTotal_number();
        }
        LineChartManager.setLineName("配送单量");
        LineData lineData = LineChartManager.initSingleLineChart(getContext(), beanList.size(), xLabel, yData);
        LineChartManager.initDataStyle(lineChart, lineData);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_delivery_statistics;
    }
}
