/*
 * Wraps item_work_history so that seven of its child views are reachable as typed fields, among
 * them a nested RecyclerView and a custom VerticalDashLine. The abstract class holds the fields
 * and the static entry points. ItemWorkHistoryBindingImpl, the concrete subclass, finds each view
 * and hands it to this constructor. Inflate creates the layout, bind wraps one already inflated,
 * and the overloads without a component pass the default one.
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
import com.norveza.lazycat.widget.VerticalDashLine;

public abstract class ItemWorkHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView backlogList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView delete;

  /**
   * Declared as the app's VerticalDashLine, so the matching view in the layout must be that class
   * or the cast in the subclass constructor fails.
   */
  @NonNull
  public final VerticalDashLine line;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView workDuration;

  /**
   * The parameter order is a contract with ItemWorkHistoryBindingImpl, which passes its mapped
   * views in exactly this sequence.
   */
  protected ItemWorkHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView backlogList, LinearLayout contentLayout, ImageView delete, VerticalDashLine line,
      ImageView point, TextView time, TextView workDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backlogList = backlogList;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.line = line;
    this.point = point;
    this.time = time;
    this.workDuration = workDuration;
  }

  @NonNull
  public static ItemWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the caller's parent, so the root view gets correct layout params, which a
    // RecyclerView item usually needs.
    return ViewDataBinding.<ItemWorkHistoryBinding>inflateInternal(inflater, R.layout.item_work_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's own layout params from the XML are not applied until it is
    // attached.
    return ViewDataBinding.<ItemWorkHistoryBinding>inflateInternal(inflater, R.layout.item_work_history, null, false, component);
  }

  public static ItemWorkHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at runtime if the view was not inflated from item_work_history, since the layout id
    // chooses the binding type.
    return (ItemWorkHistoryBinding)bind(component, view, R.layout.item_work_history);
  }
}
