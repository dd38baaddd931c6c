/*
 * Attaches ShareWebActivity's WebView field to the view with id web, under the window's decor view
 * unless a source is given; unbind nulls it and may run only once.
 */
package com.evrenia.rider.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrenia.rider.R;

public class ShareWebActivity_ViewBinding implements Unbinder {
  private ShareWebActivity target;

  @UiThread
  public ShareWebActivity_ViewBinding(ShareWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWebActivity_ViewBinding(ShareWebActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWebActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
