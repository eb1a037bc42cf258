package com.norritro.hhfg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView webTitle;

  @NonNull
  public final WebView webView;

  public WebLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView webTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webTitle = webTitle;
    this.webView = webView;
  }
}
