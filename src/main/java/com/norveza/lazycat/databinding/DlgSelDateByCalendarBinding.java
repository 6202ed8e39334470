/*
 * Collects references to nineteen views of the dlg_sel_date_by_calendar layout: several action
 * text views, a RadioGroup with two RadioButtons, a RecyclerView and a ViewPager2, and three
 * LinearLayout rows for time, remind and repeat, each paired by name with a TextView and an
 * indicator ImageView. The abstract class only stores views; DlgSelDateByCalendarBindingImpl finds
 * them in the inflated tree and passes them to the constructor in its parameter order. The inflate
 * and bind factories differ only in whether they create the view tree or wrap an existing one, and
 * the component-free overloads pass DataBindingUtil's default component on to the overloads that
 * take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norveza.lazycat.R;

public abstract class DlgSelDateByCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView back2Today;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioGroup durationType;

  @NonNull
  public final RadioButton multiDay;

  @NonNull
  public final ImageView multiDayVip;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ImageView remindIndicator;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final ImageView repeatIndicator;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final TextView repeatName;

  @NonNull
  public final TextView selectedDate;

  @NonNull
  public final RadioButton singleDay;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeIndicator;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RecyclerView weekList;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout;
   * the subclass must pass each view in exactly this position, because neighbouring parameters of
   * the same type, such as the TextViews back2Today, clear and confirm, would be swapped silently
   * with no cast error.
   */
  protected DlgSelDateByCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView back2Today, TextView clear, TextView confirm,
      RadioGroup durationType, RadioButton multiDay, ImageView multiDayVip, TextView remind,
      ImageView remindIndicator, LinearLayout remindLayout, ImageView repeatIndicator,
      LinearLayout repeatLayout, TextView repeatName, TextView selectedDate, RadioButton singleDay,
      TextView time, ImageView timeIndicator, LinearLayout timeLayout, ViewPager2 viewPager,
      RecyclerView weekList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back2Today = back2Today;
    this.clear = clear;
    this.confirm = confirm;
    this.durationType = durationType;
    this.multiDay = multiDay;
    this.multiDayVip = multiDayVip;
    this.remind = remind;
    this.remindIndicator = remindIndicator;
    this.remindLayout = remindLayout;
    this.repeatIndicator = repeatIndicator;
    this.repeatLayout = repeatLayout;
    this.repeatName = repeatName;
    this.selectedDate = selectedDate;
    this.singleDay = singleDay;
    this.time = time;
    this.timeIndicator = timeIndicator;
    this.timeLayout = timeLayout;
    this.viewPager = viewPager;
    this.weekList = weekList;
  }

  @NonNull
  public static DlgSelDateByCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelDateByCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root at once; false leaves it detached and uses root only
    // for layout parameters.
    return ViewDataBinding.<DlgSelDateByCalendarBinding>inflateInternal(inflater, R.layout.dlg_sel_date_by_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static DlgSelDateByCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container until the caller places the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelDateByCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgSelDateByCalendarBinding>inflateInternal(inflater, R.layout.dlg_sel_date_by_calendar, null, false, component);
  }

  @NonNull
  public static DlgSelDateByCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSelDateByCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgSelDateByCalendarBinding)bind(component, view, R.layout.dlg_sel_date_by_calendar);
  }
}
