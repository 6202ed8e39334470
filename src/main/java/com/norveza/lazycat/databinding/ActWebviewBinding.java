/*
 * Holds typed references to the views of the act_webview layout (a back image, a progress bar, a
 * title text and a WebView) and offers static factories that either inflate that layout or bind an
 * already inflated view to it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one, which passes
 * the layout id to ViewDataBinding. The four fields are final and assigned once in the protected
 * constructor, so a concrete subclass must supply the views.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class ActWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  protected ActWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ProgressBar progress, TextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.progress = progress;
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload of this class builds the act_webview
    // hierarchy, whatever parent the caller passes.
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, and layout
    // parameters from the XML root are not resolved against any parent; the caller must add the
    // root to a container itself.
    return ViewDataBinding.<ActWebviewBinding>inflateInternal(inflater, R.layout.act_webview, null, false, component);
  }

  public static ActWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is cast down
    // from the generic ViewDataBinding to this type.
    return (ActWebviewBinding)bind(component, view, R.layout.act_webview);
  }
}
