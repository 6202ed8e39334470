/*
 * Gives typed access to the views of one attachment row and to the ways of creating the row. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_attachment, and each
 * bind overload ends in the superclass bind. The overloads without a component argument fill in
 * DataBindingUtil's default component. Concrete subclasses supply the views through the protected
 * constructor.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Abstract binding for R.layout.item_attachment: one attachment row with its name, size, backup
 * status and progress, a delete button and the allow-backup switch.
 */
@SuppressWarnings("unchecked")
public abstract class ItemAttachmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SwitchCompat allowBackup;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * Stores the six views exactly as given. _localFieldCount goes to the superclass, which tracks
   * that many observed fields.
   */
  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat allowBackup, ImageView delete, TextView name, ProgressBar progress,
      TextView size, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allowBackup = allowBackup;
    this.delete = delete;
    this.name = name;
    this.progress = progress;
    this.size = size;
    this.status = status;
  }

  /**
   * With attachToRoot true the row is added to root. With false, root only supplies layout params
   * and the row stays detached.
   */
  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every caller goes through the same four-argument
    // path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the row comes back unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view as an item_attachment root and casts it to this type.
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
