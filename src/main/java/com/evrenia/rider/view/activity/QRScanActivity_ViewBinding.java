/*
 * Binds the two click targets of QRScanActivity, the back image and the open button, to its
 * onClick(View) through debounced listeners. It keeps both views so unbind() can clear their
 * listeners. unbind() may run once; a second call throws.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class QRScanActivity_ViewBinding implements Unbinder {
  private QRScanActivity target;

  private View imgLeftBackClick;
  private View btOpenClick;

  @UiThread
  public QRScanActivity_ViewBinding(QRScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView throws if its id is missing under source, so both views must be present
   * in the layout.
   */
  @UiThread
  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left_back, "method 'onClick'");
    imgLeftBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_open, "method 'onClick'");
    btOpenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRScanActivity target = this.target;
    // target is cleared right after this check, which makes any later unbind() call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    imgLeftBackClick.setOnClickListener(null);
    imgLeftBackClick = null;
    btOpenClick.setOnClickListener(null);
    btOpenClick = null;
  }
}
