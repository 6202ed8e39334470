/*
 * Holds the ten views of the act_work_history layout, among them an app bar, a back image, a
 * back2Today text, an add image, two RecyclerViews (list and weekList), a ViewPager2, a title
 * frame and the selected-date and total-time texts. Static factories inflate the layout or bind a
 * given view. Those without a component argument fetch DataBindingUtil's default component and
 * pass it to the overload that calls ViewDataBinding with the layout id. The constructor stores
 * each view exactly once, and a subclass fills it from the slots found when the layout is mapped.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.norveza.lazycat.R;

public abstract class ActWorkHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addHistory;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView back2Today;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Parameter order matters to subclasses: it follows the alphabetical field order, not the view
   * order in the layout, so a caller must match views to parameters by type and position, for
   * example addHistory first and weekList last.
   */
  protected ActWorkHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addHistory, AppBarLayout appBar, ImageView back, TextView back2Today,
      RecyclerView list, TextView selectedDate, FrameLayout titleLayout, TextView totalTime,
      ViewPager2 viewPager, RecyclerView weekList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addHistory = addHistory;
    this.appBar = appBar;
    this.back = back;
    this.back2Today = back2Today;
    this.list = list;
    this.selectedDate = selectedDate;
    this.titleLayout = titleLayout;
    this.totalTime = totalTime;
    this.viewPager = viewPager;
    this.weekList = weekList;
  }

  @NonNull
  public static ActWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this class reaches this call or its parentless twin, so the layout is
    // always act_work_history.
    return ViewDataBinding.<ActWorkHistoryBinding>inflateInternal(inflater, R.layout.act_work_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is not attached to any parent; the caller adds it, for example through
    // setContentView.
    return ViewDataBinding.<ActWorkHistoryBinding>inflateInternal(inflater, R.layout.act_work_history, null, false, component);
  }

  public static ActWorkHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActWorkHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here makes the library build the binding that matches act_work_history;
    // the returned base type is cast down.
    return (ActWorkHistoryBinding)bind(component, view, R.layout.act_work_history);
  }
}
