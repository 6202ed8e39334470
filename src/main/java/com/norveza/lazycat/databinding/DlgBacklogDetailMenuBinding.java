/*
 * Gives R.layout.dlg_backlog_detail_menu two typed TextView fields and the usual inflate and bind
 * entry points. Calls without a component use DataBindingUtil's default component and route
 * through the deprecated overloads. Those overloads create or look up the binding by layout id.
 * The constructor stores both views once, so callers can attach listeners to them directly.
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

import com.norveza.lazycat.R;

/**
 * View holder for R.layout.dlg_backlog_detail_menu: the abandon and delete entries.
 */
public abstract class DlgBacklogDetailMenuBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor; it is non-null as long as the subclass passes the view
   * found for this id.
   */
  @NonNull
  public final TextView abandon;

  @NonNull
  public final TextView delete;

  /**
   * abandon comes before delete here, matching alphabetical field order; a subclass must pass its
   * views in this order.
   */
  protected DlgBacklogDetailMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abandon, TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abandon = abandon;
    this.delete = delete;
  }

  @NonNull
  public static DlgBacklogDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding generated for it; the view
    // is added to root only when attachToRoot is true.
    return ViewDataBinding.<DlgBacklogDetailMenuBinding>inflateInternal(inflater, R.layout.dlg_backlog_detail_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DlgBacklogDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so a caller such as a popup can place the root
    // itself.
    return ViewDataBinding.<DlgBacklogDetailMenuBinding>inflateInternal(inflater, R.layout.dlg_backlog_detail_menu, null, false, component);
  }

  public static DlgBacklogDetailMenuBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgBacklogDetailMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view whose layout is R.layout.dlg_backlog_detail_menu.
    return (DlgBacklogDetailMenuBinding)bind(component, view, R.layout.dlg_backlog_detail_menu);
  }
}
