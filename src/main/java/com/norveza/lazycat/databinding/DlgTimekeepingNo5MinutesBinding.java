/*
 * Typed handle for the dlg_timekeeping_no_5_minutes layout, exposing its consume and stop
 * TextViews. The static inflate and bind overloads all route through ViewDataBinding with that
 * layout id. The library picks the concrete subclass, which calls the protected constructor with
 * the views it found.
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

public abstract class DlgTimekeepingNo5MinutesBinding extends ViewDataBinding {
  @NonNull
  public final TextView consume;

  @NonNull
  public final TextView stop;

  /**
   * consume and stop are stored once and never reassigned. _localFieldCount sets how many
   * observable fields the base class watches.
   */
  protected DlgTimekeepingNo5MinutesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView consume, TextView stop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consume = consume;
    this.stop = stop;
  }

  /**
   * attachToRoot chooses between adding the layout to root and using root only for layout
   * parameters.
   */
  @NonNull
  public static DlgTimekeepingNo5MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingNo5MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingNo5MinutesBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_no_5_minutes, root, attachToRoot, component);
  }

  /**
   * This passes no parent and no attachment, so the returned view is detached and its top-level
   * layout_ attributes are not applied.
   */
  @NonNull
  public static DlgTimekeepingNo5MinutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgTimekeepingNo5MinutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgTimekeepingNo5MinutesBinding>inflateInternal(inflater, R.layout.dlg_timekeeping_no_5_minutes, null, false, component);
  }

  /**
   * This expects a view already inflated from this layout. The default component is filled in
   * before the result is cast to this type.
   */
  public static DlgTimekeepingNo5MinutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgTimekeepingNo5MinutesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DlgTimekeepingNo5MinutesBinding)bind(component, view, R.layout.dlg_timekeeping_no_5_minutes);
  }
}
