package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.lazycat.R;

/**
 * Abstract base for act_attachment. It holds a back image, a RecyclerView list and a title text,
 * each annotated non-null.
 */
public abstract class ActAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  /**
   * Super must run first; after it, the three final fields are each set exactly once.
   */
  protected ActAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RecyclerView list, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public static ActAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates act_attachment. The cast fails with ClassCastException if the binding is of another
    // type.
    return (ActAttachmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_attachment,
        root, attachToRoot, component);
  }

  @NonNull
  public static ActAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached and the root layout parameters are not applied.
    return (ActAttachmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.act_attachment,
        null, false, component);
  }

  @NonNull
  public static ActAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * bind a view to a specific layout using a specific DataBindingComponent.
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * This is deprecated; Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which must come from act_attachment.
    return (ActAttachmentBinding)bind(component, view, R.layout.act_attachment);
  }
}
