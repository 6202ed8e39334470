/*
 * Exposes the seven views of the dlg_work_time_transfer layout: cancel and commit buttons, an
 * EditText for a new backlog name, a TextView for the old backlog, and a RadioGroup transferType
 * with the radio buttons transfer2new and transfer2old. The inflate and bind overloads supply the
 * layout id and the default binding component and leave the work to ViewDataBinding.
 * DlgWorkTimeTransferBindingImpl, shown below, finds these views in the inflated tree and passes
 * them to the protected constructor in a fixed order. Callers then read the views from the final
 * fields.
 */
package com.norveza.lazycat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public abstract class DlgWorkTimeTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button commit;

  @NonNull
  public final EditText newBacklogName;

  @NonNull
  public final TextView oldBacklog;

  @NonNull
  public final RadioButton transfer2new;

  @NonNull
  public final RadioButton transfer2old;

  @NonNull
  public final RadioGroup transferType;

  /**
   * The parameter order is a contract with DlgWorkTimeTransferBindingImpl, which passes views by
   * position. Swapping cancel and commit here without changing its super call would still compile
   * but silently exchange the two buttons. Swapping views of different types would instead throw a
   * ClassCastException at bind time.
   */
  protected DlgWorkTimeTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button commit, EditText newBacklogName, TextView oldBacklog,
      RadioButton transfer2new, RadioButton transfer2old, RadioGroup transferType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.commit = commit;
    this.newBacklogName = newBacklogName;
    this.oldBacklog = oldBacklog;
    this.transfer2new = transfer2new;
    this.transfer2old = transfer2old;
    this.transferType = transferType;
  }

  @NonNull
  public static DlgWorkTimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component is allowed. It is whatever DataBindingUtil.setDefaultComponent last stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgWorkTimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to dlg_work_time_transfer. That layout must still declare the seven
    // ids the Impl maps, or the Impl's casts will break.
    return ViewDataBinding.<DlgWorkTimeTransferBinding>inflateInternal(inflater, R.layout.dlg_work_time_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static DlgWorkTimeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the dialog content is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DlgWorkTimeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false means the returned root has no parent layout
    // parameters yet.
    return ViewDataBinding.<DlgWorkTimeTransferBinding>inflateInternal(inflater, R.layout.dlg_work_time_transfer, null, false, component);
  }

  public static DlgWorkTimeTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DlgWorkTimeTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated elsewhere. The cast assumes view is the root of a
    // dlg_work_time_transfer hierarchy.
    return (DlgWorkTimeTransferBinding)bind(component, view, R.layout.dlg_work_time_transfer);
  }
}
