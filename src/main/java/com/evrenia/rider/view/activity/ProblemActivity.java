/*
 * Shows a web page in a WebView: the title comes from intent extra "data_key1", and the URL from
 * "data_key2" is loaded after Tools.initWebView prepares the view.
 */
package com.evrenia.rider.view.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.evrenia.rider.R;
import com.evrenia.rider.mode.utils.Tools;

public class ProblemActivity extends BaseActivity {

  @BindView(R.id.web)
  WebView web;

  @Override
  public void initView() {
    setTitle(getIntent().getStringExtra("data_key1"));
  }

  @Override
  public void initData() {
    String url = getIntent().getStringExtra("data_key2");
    Tools.initWebView(web, getContext());
    web.loadUrl(url);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_problem;
  }
}
