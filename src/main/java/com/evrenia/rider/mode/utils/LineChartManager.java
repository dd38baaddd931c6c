/*
 * Builds MPAndroidChart line data and styles a LineChart to show it. initSingleLineChart makes one
 * filled series in theme colours over caller-given x labels, and initDoubleLineChart makes two
 * series over hourly labels. initDataStyle then attaches the data and sets the axes, legend and
 * animation. Series labels come from two static names that setLineName and setLineName1 must set
 * before the data is built, and every chart built afterwards shares those names.
 */
package com.evrenia.rider.mode.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evrenia.rider.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartManager {

    /**
     * Static, so a name set for one chart stays in place for the next until it is changed; a name
     * never set stays null.
     */
    private static String lineName, lineName1;

    /**
     * count must not exceed yDate.length, or the loop throws ArrayIndexOutOfBoundsException. Each
     * Entry pairs a value with its index, so yDate[2] sits at the third x label.
     */
    public static LineData initSingleLineChart(Context context, int count, List<String> xLabel, float[] yDate) {
        ArrayList<Entry> yValues = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Entry entry = new Entry(yDate[i], i);
            yValues.add(entry);
        }

        LineDataSet dataSet = new LineDataSet(yValues, lineName);

        dataSet.setLineWidth(1.75f); // 线宽
        dataSet.setCircleSize(2f);// 显示的圆形大小
        dataSet.setColor(context.getResources().getColor(R.color.theme_color));// 显示颜色
        dataSet.setCircleColor(context.getResources().getColor(R.color.theme_color));// 圆形的颜色
        dataSet.setHighLightColor(context.getResources().getColor(R.color.theme_color)); // 高亮的线的颜色
        dataSet.setHighlightEnabled(true);
        dataSet.setValueTextColor(context.getResources().getColor(R.color.theme_color));
        dataSet.setValueTextSize(8f);
        // The fill settings below are applied after the set is added to this list, which still
        // works because the list holds the same object.
        ArrayList<LineDataSet> sets = new ArrayList<>();

        sets.add(dataSet);

        dataSet.setFillColor(context.getResources().getColor(R.color.chart_bg));
        dataSet.setDrawFilled(true);
        return new LineData(xLabel, sets);
    }


    /**
     * Attaches data to lineChart and applies the shared look. It rotates the x labels to the
     * bottom, colours text gray, removes grid lines on x, puts five fixed labels on the left axis
     * and hides the right axis. It allows dragging but not scaling and limits the view to an x
     * range of at most 4, so longer series are reached by dragging. data should come from one of
     * the init methods.
     */
    public static void initDataStyle(LineChart lineChart, LineData data) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setLabelRotationAngle(-62f);//x轴文字旋转展示

        lineChart.setDrawBorders(false);  //不在折线图上添加边框
        lineChart.setDescription("");// 数据描述

        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setGridBackgroundColor(0x70888888); // 表格的的颜色，在这里是是给颜色设置一个透明度

        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        // 可拖拽
        lineChart.setDragEnabled(true);
        // 可缩放
        lineChart.setScaleEnabled(false);

        lineChart.setPinchZoom(false);

        lineChart.setBackgroundColor(Color.WHITE);// 设置背景

        lineChart.setData(data); // 设置数据

        Legend mLegend = lineChart.getLegend(); // 设置标示

        // modify the legend ...
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);// 图例大小
        mLegend.setTextColor(Color.GRAY);// 颜色

        //显示数量
        lineChart.setVisibleXRange(0, 4);

        // X轴设置显示位置在底部
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setGridColor(Color.GRAY);
        xAxis.setDrawGridLines(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();

        leftAxis.setTextColor(Color.GRAY);
        leftAxis.setTextSize(10f);
        // setLabelCount(5, true) forces exactly five evenly spaced labels from the axis minimum to
        // its maximum.
        leftAxis.setLabelCount(5, true);
        leftAxis.setGridColor(Color.GRAY);

        // The right axis is kept but drawn without line, grid or labels, leaving only the left
        // axis visible.
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        // 动画
        lineChart.animateY(100, Easing.EasingOption.Linear);
        lineChart.animateX(100, Easing.EasingOption.Linear);
        //刷新lineChart
        lineChart.invalidate();
    }

    public static void setLineName(String name) {
        lineName = name;
    }

    public static void setLineName1(String name1) {
        lineName1 = name1;
    }

    /**
     * Builds two series over size hourly labels, so size 3 gives "0:00", "1:00", "2:00". xDates
     * holds the values of the first series, named lineName, and yDates those of the second, named
     * lineName1; both arrays need at least size elements.
     */
    public static LineData initDoubleLineChart(LineChart chart, int size, float[] xDates, float[] yDates) {
        List<String> xLabel = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            //折线图X轴坐标名字
            String xName = i + ":00";
            xLabel.add(xName);
        }
        ArrayList<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Entry entry = new Entry(xDates[i], i);
            yValues1.add(entry);
        }

        ArrayList<Entry> yValues2 = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            Entry entry = new Entry(yDates[i], i);
            yValues2.add(entry);
        }

        LineDataSet dataSet1 = new LineDataSet(yValues1, lineName);

        dataSet1.setLineWidth(1.75f); // 线宽
        dataSet1.setCircleSize(2f);// 显示的圆形大小
        // The two series share every style except their colour, which is what tells them apart;
        // the highlight line is green for both.
        dataSet1.setColor(Color.rgb(89, 194, 230));// 显示颜色
        dataSet1.setCircleColor(Color.rgb(89, 194, 230));// 圆形的颜色
        dataSet1.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        dataSet1.setHighlightEnabled(true);
        dataSet1.setValueTextColor(Color.rgb(89, 194, 230));
        dataSet1.setValueTextSize(8f);


        LineDataSet dataSet2 = new LineDataSet(yValues2, lineName1);

        dataSet2.setLineWidth(1.75f); // 线宽
        dataSet2.setCircleSize(2f);// 显示的圆形大小
        dataSet2.setColor(Color.rgb(252, 76, 122));// 显示颜色
        dataSet2.setCircleColor(Color.rgb(252, 76, 122));// 圆形的颜色
        dataSet2.setHighLightColor(Color.GREEN); // 高亮的线的颜色
        dataSet2.setHighlightEnabled(true);
        dataSet2.setValueTextColor(Color.rgb(252, 76, 122));
        dataSet2.setValueTextSize(8f);

        ArrayList<LineDataSet> sets = new ArrayList<>();

        sets.add(dataSet1);
        sets.add(dataSet2);

        return new LineData(xLabel, sets);
    }
}
