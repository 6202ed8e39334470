/*
 * Gives typed access to the twelve id'd views of the act_vip layout and offers static factories
 * that create or attach it. A concrete subclass finds each view and passes it to the protected
 * constructor, which keeps it in a final public field. The factories reach
 * ViewDataBinding.inflateInternal or bind with the act_vip id fixed, and the short forms add
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * Views of R.layout.act_vip. buyLayout holds the two pay buttons, aliPay and wechatPay.
 */
public abstract class ActVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView aliPay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout buyLayout;

  @NonNull
  public final TextView couponDay;

  @NonNull
  public final TextView couponHour;

  @NonNull
  public final TextView couponMinute;

  @NonNull
  public final LinearLayout couponRemainLayout;

  @NonNull
  public final TextView couponSecond;

  /**
   * Only the view is handed over; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final TextView protocol;

  @NonNull
  public final TextView vipStatusHint;

  @NonNull
  public final TextView wechatPay;

  /**
   * Views arrive in field-name order, not layout order, and eight of the twelve are TextViews, so
   * a subclass that pairs them wrongly still compiles.
   */
  protected ActVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aliPay, ImageView back, LinearLayout buyLayout, TextView couponDay,
      TextView couponHour, TextView couponMinute, LinearLayout couponRemainLayout,
      TextView couponSecond, RecyclerView packageList, TextView protocol, TextView vipStatusHint,
      TextView wechatPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPay = aliPay;
    this.back = back;
    this.buyLayout = buyLayout;
    this.couponDay = couponDay;
    this.couponHour = couponHour;
    this.couponMinute = couponMinute;
    this.couponRemainLayout = couponRemainLayout;
    this.couponSecond = couponSecond;
    this.packageList = packageList;
    this.protocol = protocol;
    this.vipStatusHint = vipStatusHint;
    this.wechatPay = wechatPay;
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the caller adds the returned
    // view.
    return ViewDataBinding.<ActVipBinding>inflateInternal(inflater, R.layout.act_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return ViewDataBinding.<ActVipBinding>inflateInternal(inflater, R.layout.act_vip, null, false, component);
  }

  public static ActVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVipBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an act_vip tree for the cast to hold.
    return (ActVipBinding)bind(component, view, R.layout.act_vip);
  }
}
