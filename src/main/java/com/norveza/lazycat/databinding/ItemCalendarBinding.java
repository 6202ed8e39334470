package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * Binding for item_calendar, whose single view is the dayList RecyclerView.
 */
public abstract class ItemCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dayList;

  protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dayList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayList = dayList;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. root may be null, in which case attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and attachToRoot false.
    return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
  }

  public static ItemCalendarBinding bind(@NonNull View view) {
    // view must be the root of an item_calendar layout. The cast below depends on that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
  }
}
