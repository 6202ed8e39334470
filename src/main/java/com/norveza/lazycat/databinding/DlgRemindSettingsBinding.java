/*
 * Keeps references to the cancel and confirm text views, the customRemind row, the list
 * RecyclerView and the vipTag image of the dlg_remind_settings layout. Callers obtain it through
 * inflate, which builds a fresh view tree from that layout, or through bind, which wraps an
 * existing tree; the overloads without a component pass DataBindingUtil's default component to
 * those that accept one. The class only holds the views, and filling list with data is left to its
 * callers.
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

public abstract class DlgRemindSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final LinearLayout customRemind;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView vipTag;

  /**
   * The int passed up as _localFieldCount sizes the binding's table of observed fields; the views
   * after it are stored unchanged as the public final fields.
   */
  protected DlgRemindSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView confirm, LinearLayout customRemind, RecyclerView list,
      ImageView vipTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.customRemind = customRemind;
    this.list = list;
    this.vipTag = vipTag;
  }

  @NonNull
  public static DlgRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the layout id fixed to dlg_remind_settings, so the returned
    // binding matches this class's fields.
    return ViewDataBinding.<DlgRemindSettingsBinding>inflateInternal(inflater, R.layout.dlg_remind_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DlgRemindSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRemindSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgRemindSettingsBinding>inflateInternal(inflater, R.layout.dlg_remind_settings, null, false, component);
  }

  @NonNull
  public static DlgRemindSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgRemindSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgRemindSettingsBinding)bind(component, view, R.layout.dlg_remind_settings);
  }
}
