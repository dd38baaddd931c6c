/*
 * Connects MainActivity to its layout. It looks up the order tab, the home tab and the red-packet
 * icon, stores each one in its field on the activity, and sends debounced clicks on all three to
 * onViewClicked. It also keeps its own reference to each view so that unbind can detach the
 * listeners after clearing the activity's fields. After unbind, the binding holds nothing, and a
 * second call throws.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rbtOrderView;

  private View rbtHomeView;

  private View imgRedPacketView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // When no root is given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each view is looked up once and used both as a field and as a click target. castView checks
    // that it has the declared widget type.
    view = Utils.findRequiredView(source, R.id.rbt_order, "field 'rbtOrder' and method 'onViewClicked'");
    target.rbtOrder = Utils.castView(view, R.id.rbt_order, "field 'rbtOrder'", RadioButton.class);
    rbtOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_home, "field 'rbtHome' and method 'onViewClicked'");
    target.rbtHome = Utils.castView(view, R.id.rbt_home, "field 'rbtHome'", RadioButton.class);
    rbtHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_red_packet, "field 'imgRedPacket' and method 'onViewClicked'");
    target.imgRedPacket = Utils.castView(view, R.id.img_red_packet, "field 'imgRedPacket'", ImageView.class);
    imgRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A binding can be cleared only once, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtOrder = null;
    target.rbtHome = null;
    target.imgRedPacket = null;

    // Each listener is removed from the view before the reference to that view is dropped.
    rbtOrderView.setOnClickListener(null);
    rbtOrderView = null;
    rbtHomeView.setOnClickListener(null);
    rbtHomeView = null;
    imgRedPacketView.setOnClickListener(null);
    imgRedPacketView = null;
  }
}
