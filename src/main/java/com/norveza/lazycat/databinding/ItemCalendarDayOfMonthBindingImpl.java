package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * This layout declares no variables and no observed fields, so executing bindings never writes to
 * any view and callers set the views directly.
 */
public class ItemCalendarDayOfMonthBindingImpl extends ItemCalendarDayOfMonthBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root FrameLayout, and the
    // nine views take slots 1 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.centerSpace, 1);
    sViewsWithIds.put(R.id.leftSelectedBg, 2);
    sViewsWithIds.put(R.id.rightSelectedBg, 3);
    sViewsWithIds.put(R.id.backlogColor, 4);
    sViewsWithIds.put(R.id.backlogColor2, 5);
    sViewsWithIds.put(R.id.text, 6);
    sViewsWithIds.put(R.id.holiday, 7);
    sViewsWithIds.put(R.id.todoPoint, 8);
    sViewsWithIds.put(R.id.holidayTag, 9);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * All bits start set, so the binding reports pending work before its first invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ItemCalendarDayOfMonthBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count is 10: slots 0 through 9 cover the root plus the nine views. It must exceed
    // the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemCalendarDayOfMonthBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means onFieldChange is never triggered by an observable.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.Space) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The lookup tag on the root is cleared once the views are mapped, and setRootTag then ties
    // this binding to root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are written under this binding's own lock because a rebind may be requested
        // from another thread.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the only work, after which hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
}
