/*
 * Attaches DeliveryStatisticsActivity's line chart and RecyclerView fields to views found by id,
 * under the window's decor view unless a source view is given. unbind nulls both fields and may
 * run only once.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evrenia.rider.R;

public class DeliveryStatisticsActivity_ViewBinding implements Unbinder {
  private DeliveryStatisticsActivity target;

  @UiThread
  public DeliveryStatisticsActivity_ViewBinding(DeliveryStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryStatisticsActivity_ViewBinding(DeliveryStatisticsActivity target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view has another type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryStatisticsActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.rvData = null;
  }
}
