/*
 * Holds the act_settings views as public final fields and supplies inflate and bind helpers that
 * route through ViewDataBinding with R.layout.act_settings. The concrete subclass maps the tree
 * and passes sixteen views to the constructor, which stores each one in its field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Views of R.layout.act_settings. The *Layout fields are the clickable rows.
 */
public abstract class ActSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout avatarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelDeleteAccount;

  @NonNull
  public final TextView copyUserId;

  @NonNull
  public final TextView deleteAccount;

  @NonNull
  public final TextView deleteAccountRemain;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout nicknameLayout;

  /**
   * Typed as AppCompat's SwitchCompat, so the layout must declare that class for the subclass cast
   * to succeed.
   */
  @NonNull
  public final SwitchCompat notifyPermissionSwitch;

  @NonNull
  public final TextView qqBindStatus;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView wechatBindStatus;

  @NonNull
  public final LinearLayout wechatLayout;

  /**
   * Parameters follow the field names in alphabetical order, and the subclass must match them slot
   * by slot. Many of them are TextViews, so a misordered pair would compile and run with the two
   * fields swapped.
   */
  protected ActSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout avatarLayout, ImageView back, TextView cancelDeleteAccount,
      TextView copyUserId, TextView deleteAccount, TextView deleteAccountRemain, TextView logout,
      TextView nickname, LinearLayout nicknameLayout, SwitchCompat notifyPermissionSwitch,
      TextView qqBindStatus, LinearLayout qqLayout, TextView userId, TextView wechatBindStatus,
      LinearLayout wechatLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.back = back;
    this.cancelDeleteAccount = cancelDeleteAccount;
    this.copyUserId = copyUserId;
    this.deleteAccount = deleteAccount;
    this.deleteAccountRemain = deleteAccountRemain;
    this.logout = logout;
    this.nickname = nickname;
    this.nicknameLayout = nicknameLayout;
    this.notifyPermissionSwitch = notifyPermissionSwitch;
    this.qqBindStatus = qqBindStatus;
    this.qqLayout = qqLayout;
    this.userId = userId;
    this.wechatBindStatus = wechatBindStatus;
    this.wechatLayout = wechatLayout;
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever default component was set on DataBindingUtil, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_settings through DataBindingUtil, which looks up the
    // generated binding class for that layout and builds it.
    return ViewDataBinding.<ActSettingsBinding>inflateInternal(inflater, R.layout.act_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the tree is returned unattached.
    return ViewDataBinding.<ActSettingsBinding>inflateInternal(inflater, R.layout.act_settings, null, false, component);
  }

  public static ActSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated act_settings root. The cast assumes the mapper built an
    // ActSettingsBinding for this layout id.
    return (ActSettingsBinding)bind(component, view, R.layout.act_settings);
  }
}
