/*
 * Exposes six views of the frag_calendar_backlog layout: an AppBarLayout, two TextViews
 * (backlogGroup and selectedDate), a ViewPager2, and two RecyclerViews (list and weekList). Static
 * inflate and bind overloads resolve the layout id and a binding component and delegate to
 * ViewDataBinding. The concrete binding it returns passes the found views positionally to the
 * protected constructor, which fixes them in final fields.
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

import com.google.android.material.appbar.AppBarLayout;
import com.norveza.lazycat.R;

public abstract class FragCalendarBacklogBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView backlogGroup;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Both RecyclerView parameters and both TextView parameters share a type. A subclass that passes
   * list and weekList, or backlogGroup and selectedDate, in the wrong order would compile and bind
   * the wrong views without any error.
   */
  protected FragCalendarBacklogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView backlogGroup, RecyclerView list, TextView selectedDate,
      ViewPager2 viewPager, RecyclerView weekList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backlogGroup = backlogGroup;
    this.list = list;
    this.selectedDate = selectedDate;
    this.viewPager = viewPager;
    this.weekList = weekList;
  }

  @NonNull
  public static FragCalendarBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent through. A non-null root with attachToRoot false only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragCalendarBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument variant, and both use
    // R.layout.frag_calendar_backlog.
    return ViewDataBinding.<FragCalendarBacklogBinding>inflateInternal(inflater, R.layout.frag_calendar_backlog, root, attachToRoot, component);
  }

  @NonNull
  public static FragCalendarBacklogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or an explicit component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragCalendarBacklogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root must be attached by the caller,
    // for example returned from a fragment's view creation.
    return ViewDataBinding.<FragCalendarBacklogBinding>inflateInternal(inflater, R.layout.frag_calendar_backlog, null, false, component);
  }

  public static FragCalendarBacklogBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragCalendarBacklogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view was inflated from frag_calendar_backlog.
    return (FragCalendarBacklogBinding)bind(component, view, R.layout.frag_calendar_backlog);
  }
}
