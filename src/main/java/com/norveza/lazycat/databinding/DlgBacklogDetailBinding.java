/*
 * Holds typed references to the nine views of R.layout.dlg_backlog_detail and offers static
 * factories that return a concrete binding for that layout. Each overload without a component
 * fetches DataBindingUtil's default component and forwards to its deprecated twin. That twin calls
 * inflateInternal, or bind for a view that is already inflated, with the layout id. A subclass
 * supplies the views through the constructor, which fixes them in final fields.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * View holder for R.layout.dlg_backlog_detail. title, description and estimatedTime are
 * EditTexts whose text is read back when the dialog closes.
 */
public abstract class DlgBacklogDetailBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is final and set once in the constructor; it is non-null as
   * long as the subclass passes the view found for that id.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText estimatedTime;

  @NonNull
  public final TextView group;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText title;

  /**
   * After _localFieldCount the views follow alphabetical field order (back, confirm, description,
   * ...), and a subclass must pass them in exactly that order because they are positional.
   */
  protected DlgBacklogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView confirm, EditText description, EditText estimatedTime,
      TextView group, ImageView menu, ImageView status, TextView time, EditText title) {
    // _localFieldCount tells the superclass how many observable fields it must watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.description = description;
    this.estimatedTime = estimatedTime;
    this.group = group;
    this.menu = menu;
    this.status = status;
    this.time = time;
    this.title = title;
  }

  @NonNull
  public static DlgBacklogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which stays null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params, and the returned root is
    // not added to it.
    return ViewDataBinding.<DlgBacklogDetailBinding>inflateInternal(inflater, R.layout.dlg_backlog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DlgBacklogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgBacklogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes from the XML are not resolved against any
    // container.
    return ViewDataBinding.<DlgBacklogDetailBinding>inflateInternal(inflater, R.layout.dlg_backlog_detail, null, false, component);
  }

  public static DlgBacklogDetailBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout, without inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgBacklogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the result being built for R.layout.dlg_backlog_detail, so the view must
    // come from that layout.
    return (DlgBacklogDetailBinding)bind(component, view, R.layout.dlg_backlog_detail);
  }
}
