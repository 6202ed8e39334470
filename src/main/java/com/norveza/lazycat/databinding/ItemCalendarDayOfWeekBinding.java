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
 * Binding for item_calendar_day_of_week, holding a single day text view.
 */
public abstract class ItemCalendarDayOfWeekBinding extends ViewDataBinding {
  @NonNull
  public final TextView day;

  protected ItemCalendarDayOfWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
  }

  @NonNull
  public static ItemCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If root is non-null it supplies the view's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarDayOfWeekBinding>inflateInternal(inflater, R.layout.item_calendar_day_of_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false, so the caller must add the view to a
    // parent.
    return ViewDataBinding.<ItemCalendarDayOfWeekBinding>inflateInternal(inflater, R.layout.item_calendar_day_of_week, null, false, component);
  }

  public static ItemCalendarDayOfWeekBinding bind(@NonNull View view) {
    // view must be the root of an item_calendar_day_of_week layout. The cast assumes the binder
    // found for that layout id is this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarDayOfWeekBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalendarDayOfWeekBinding)bind(component, view, R.layout.item_calendar_day_of_week);
  }
}
