/*
 * Exposes eleven views of the frag_me layout: the user area (userLayout, avatar, userName), the
 * vip area (vip, vipExpire, openVip), and the TextViews appWidget, dataSync, contactUs, advice and
 * aboutUs. Shorter inflate and bind overloads fill in DataBindingUtil's default component and
 * reach ViewDataBinding with R.layout.frag_me. FragMeBindingImpl, shown below, finds the views and
 * passes them to the protected constructor in alphabetical field order, and they then stay fixed
 * in final fields.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class FragMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView advice;

  @NonNull
  public final TextView appWidget;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contactUs;

  @NonNull
  public final TextView dataSync;

  @NonNull
  public final TextView openVip;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final TextView vipExpire;

  /**
   * Eight of the eleven parameters are TextViews, so the position of each argument alone decides
   * which view becomes which field. FragMeBindingImpl must keep this order. For example, the first
   * argument it passes, bindings[11], becomes aboutUs.
   */
  protected FragMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs, TextView advice, TextView appWidget, ImageView avatar, TextView contactUs,
      TextView dataSync, TextView openVip, LinearLayout userLayout, TextView userName,
      LinearLayout vip, TextView vipExpire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.advice = advice;
    this.appWidget = appWidget;
    this.avatar = avatar;
    this.contactUs = contactUs;
    this.dataSync = dataSync;
    this.openVip = openVip;
    this.userLayout = userLayout;
    this.userName = userName;
    this.vip = vip;
    this.vipExpire = vipExpire;
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false supplies layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both the inflate and the bind paths use the same R.layout.frag_me id, which keeps them
    // consistent with one another.
    return ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root means the caller places the returned view, typically as a fragment's content.
    return ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, null, false, component);
  }

  public static FragMeBinding bind(@NonNull View view) {
    // Forwards with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a frag_me hierarchy.
    return (FragMeBinding)bind(component, view, R.layout.frag_me);
  }
}
