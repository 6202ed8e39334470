/*
 * Concrete binding for the range-with-dates time picker layout, with no variables or expressions.
 * The static id table assigns slots 1 to 11, and mapBindings fills a 12-slot array from the
 * inflated tree. The private constructor casts those slots into the parent's fields, clears the
 * root's marker tag and registers itself on the root. Its invalidateAll call then marks the single
 * dirty bit and requests a rebind that only resets the flag.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class DlgTimePickerRangeTargetDateBindingImpl extends DlgTimePickerRangeTargetDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout, so child ids begin at 1. startDate and endDate take
        // slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.startDate, 3);
        sViewsWithIds.put(R.id.endDate, 4);
        sViewsWithIds.put(R.id.timeLeftSpace, 5);
        sViewsWithIds.put(R.id.timePicker, 6);
        sViewsWithIds.put(R.id.timePicker2, 7);
        sViewsWithIds.put(R.id.rangeTimeSplit, 8);
        sViewsWithIds.put(R.id.timePicker3, 9);
        sViewsWithIds.put(R.id.timePicker4, 10);
        sViewsWithIds.put(R.id.timeRightSpace, 11);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgTimePickerRangeTargetDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root plus the eleven ids above. A smaller count would leave mapBindings no
        // room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DlgTimePickerRangeTargetDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to match the parent's parameters: endDate (slot 4) precedes
        // startDate (slot 3), and rangeTimeSplit (slot 8) is fourth. Reordering them would
        // misassign views or fail a cast. The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Space) bindings[5]
            , (com.norveza.lazycat.widget.WheelView2) bindings[6]
            , (com.norveza.lazycat.widget.WheelView2) bindings[7]
            , (com.norveza.lazycat.widget.WheelView2) bindings[9]
            , (com.norveza.lazycat.widget.WheelView2) bindings[10]
            , (android.widget.Space) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The marker tag used during mapping is no longer needed. setRootTag stores this binding
        // on the root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer's all-ones value is overwritten here, leaving one bit set until
                // executeBindings clears it.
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
            // No expressions exist, so the pending rebind has nothing to apply beyond zeroing the
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
