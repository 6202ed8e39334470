/*
 * Binds the dlg_select_date layout and exposes its six views as final fields: a ViewPager2, a week
 * RecyclerView, a selected-date label and three text actions. The short inflate and bind overloads
 * supply DataBindingUtil's default component and defer to the deprecated overloads. Those inflate
 * or look up R.layout.dlg_select_date through ViewDataBinding.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norveza.lazycat.R;

public abstract class DlgSelectDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView back2Today;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Views arrive in parameter order from back2Today through weekList and are stored once in final
   * fields; _localFieldCount goes to the base class as the count of observed fields.
   */
  protected DlgSelectDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView back2Today, TextView cancel, TextView confirm, TextView selectedDate,
      ViewPager2 viewPager, RecyclerView weekList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Today = back2Today;
    this.cancel = cancel;
    this.confirm = confirm;
    this.selectedDate = selectedDate;
    this.viewPager = viewPager;
    this.weekList = weekList;
  }

  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false supplies only layout parameters; with attachToRoot
    // true, the inflated view is also added to root.
    return ViewDataBinding.<DlgSelectDateBinding>inflateInternal(inflater, R.layout.dlg_select_date, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<DlgSelectDateBinding>inflateInternal(inflater, R.layout.dlg_select_date, null, false, component);
  }

  public static DlgSelectDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSelectDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a dlg_select_date layout.
    return (DlgSelectDateBinding)bind(component, view, R.layout.dlg_select_date);
  }
}
