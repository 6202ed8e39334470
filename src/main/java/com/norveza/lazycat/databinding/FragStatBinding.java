/*
 * Holds final, typed references to the 23 views with ids in the frag_stat layout, from the avatar
 * ImageView and its CircleView to the BasicBarChart and the two RecyclerViews. A subclass supplies
 * each view through the protected constructor. Callers obtain an instance through the static
 * inflate or bind factories, which pass R.layout.frag_stat to ViewDataBinding together with either
 * the given component or DataBindingUtil's default one. The class never changes a view after
 * construction; all updates to the screen go through these references.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.shapeofview.shapes.CircleView;
import com.norveza.lazycat.R;
import com.norveza.lazycat.widget.BasicBarChart;

public abstract class FragStatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CircleView avatarLayout;

  @NonNull
  public final RecyclerView backlogByWorkTimeList;

  @NonNull
  public final BasicBarChart barChart;

  @NonNull
  public final TextView dateTitle;

  /**
   * Typed as a RadioGroup, unlike day, week and month, which are individual RadioButtons.
   */
  @NonNull
  public final RadioGroup dateType;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final ImageView monthVipFlag;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView thermodynamicList;

  @NonNull
  public final TextView thermodynamicTitle;

  @NonNull
  public final TextView todayCompleteBacklog;

  @NonNull
  public final TextView todayWorkCount;

  @NonNull
  public final TextView todayWorkTime;

  @NonNull
  public final TextView totalCompleteBacklog;

  @NonNull
  public final TextView totalWorkCount;

  @NonNull
  public final TextView totalWorkTime;

  @NonNull
  public final TextView useAge;

  @NonNull
  public final RadioButton week;

  @NonNull
  public final LinearLayout workTimeStatLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Ten of them are TextViews and three are ImageViews, so passing two views in swapped positions
   * would still compile and silently mislabel them.
   */
  protected FragStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, CircleView avatarLayout, RecyclerView backlogByWorkTimeList,
      BasicBarChart barChart, TextView dateTitle, RadioGroup dateType, RadioButton day,
      ImageView empty, RadioButton month, ImageView monthVipFlag, TextView nickname,
      NestedScrollView scrollView, RecyclerView thermodynamicList, TextView thermodynamicTitle,
      TextView todayCompleteBacklog, TextView todayWorkCount, TextView todayWorkTime,
      TextView totalCompleteBacklog, TextView totalWorkCount, TextView totalWorkTime,
      TextView useAge, RadioButton week, LinearLayout workTimeStatLayout) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragStatBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as received, with no null check despite the @NonNull on the
    // fields.
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.backlogByWorkTimeList = backlogByWorkTimeList;
    this.barChart = barChart;
    this.dateTitle = dateTitle;
    this.dateType = dateType;
    this.day = day;
    this.empty = empty;
    this.month = month;
    this.monthVipFlag = monthVipFlag;
    this.nickname = nickname;
    this.scrollView = scrollView;
    this.thermodynamicList = thermodynamicList;
    this.thermodynamicTitle = thermodynamicTitle;
    this.todayCompleteBacklog = todayCompleteBacklog;
    this.todayWorkCount = todayWorkCount;
    this.todayWorkTime = todayWorkTime;
    this.totalCompleteBacklog = totalCompleteBacklog;
    this.totalWorkCount = totalWorkCount;
    this.totalWorkTime = totalWorkTime;
    this.useAge = useAge;
    this.week = week;
    this.workTimeStatLayout = workTimeStatLayout;
  }

  @NonNull
  public static FragStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated tree, or
    // none when root is null.
    return ViewDataBinding.<FragStatBinding>inflateInternal(inflater, R.layout.frag_stat, root, attachToRoot, component);
  }

  @NonNull
  public static FragStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root gets no container layout
    // parameters.
    return ViewDataBinding.<FragStatBinding>inflateInternal(inflater, R.layout.frag_stat, null, false, component);
  }

  public static FragStatBinding bind(@NonNull View view) {
    // Binds an already inflated tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragStatBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.frag_stat, and the cast relies on the view having been
    // inflated from that layout.
    return (FragStatBinding)bind(component, view, R.layout.frag_stat);
  }
}
