/*
 * Gives R.layout.dlg_common_input typed fields for its seven views and the inflate and bind
 * factories that create them. Each overload without a component takes DataBindingUtil's default
 * component and hands off to a deprecated overload. That overload uses the layout id to inflate or
 * to find an existing binding. The constructor stores each view once in a final field.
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
 * View holder for R.layout.dlg_common_input. content is an EditText, so its text is read
 * as an Editable through getText().
 */
public abstract class DlgCommonInputBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; it is non-null as long as the subclass passes the view found for
   * this id.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView title;

  /**
   * A plain TextView: it shows whatever text other code sets, and nothing here links it to
   * content.
   */
  @NonNull
  public final TextView wordCount;

  /**
   * Views are positional in alphabetical field order (cancel, clear, close, confirm, content,
   * title, wordCount); a subclass must pass them exactly so.
   */
  protected DlgCommonInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, ImageView clear, ImageView close, TextView confirm, EditText content,
      TextView title, TextView wordCount) {
    // The count passed up sets how many observable fields the superclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.clear = clear;
    this.close = close;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
    this.wordCount = wordCount;
  }

  @NonNull
  public static DlgCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; attachToRoot decides whether the new root is added to root.
    return ViewDataBinding.<DlgCommonInputBinding>inflateInternal(inflater, R.layout.dlg_common_input, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not applied against a container.
    return ViewDataBinding.<DlgCommonInputBinding>inflateInternal(inflater, R.layout.dlg_common_input, null, false, component);
  }

  public static DlgCommonInputBinding bind(@NonNull View view) {
    // Returns the binding of a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCommonInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.dlg_common_input.
    return (DlgCommonInputBinding)bind(component, view, R.layout.dlg_common_input);
  }
}
