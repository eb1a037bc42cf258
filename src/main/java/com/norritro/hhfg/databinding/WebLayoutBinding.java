/*
 * Abstract binding that adds a title text and a WebView to NoExpressionBinding, both assigned once
 * by the public constructor; no setup of the WebView happens here.
 */
package com.norritro.hhfg.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class WebLayoutBinding extends NoExpressionBinding {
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
