/*
 * Concrete binding for the timekeeping settings layout, with no variables or expressions. The
 * static table gives fourteen view ids slots 1 to 14, and mapBindings fills a 15-slot array from
 * the inflated tree. The private constructor casts the slots in the parent's parameter order,
 * clears the root's marker tag and stores itself on the root. It then calls invalidateAll, which
 * sets the single dirty bit and schedules a rebind that only clears it.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class DlgTimekeepingSettingsBindingImpl extends DlgTimekeepingSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root LinearLayout, so the ids run from 1 to 14, matching the array
        // size 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.workDuration, 3);
        sViewsWithIds.put(R.id.restDurationTitle, 4);
        sViewsWithIds.put(R.id.restDuration, 5);
        sViewsWithIds.put(R.id.workCount, 6);
        sViewsWithIds.put(R.id.screenOnDuringTimekeeping, 7);
        sViewsWithIds.put(R.id.changeTimekeepingVibrate, 8);
        sViewsWithIds.put(R.id.continuousTimekeepingTitle, 9);
        sViewsWithIds.put(R.id.continuousTimekeeping, 10);
        sViewsWithIds.put(R.id.timekeepingEnd2RestTitle, 11);
        sViewsWithIds.put(R.id.timekeepingEnd2Rest, 12);
        sViewsWithIds.put(R.id.restVibrationEnabled, 13);
        sViewsWithIds.put(R.id.restVoiceEnabled, 14);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgTimekeepingSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DlgTimekeepingSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order. For example, slot 8
        // (changeTimekeepingVibrate) is second and slot 3 (workDuration) is last. Moving a line
        // would pair a view with the wrong parameter or throw ClassCastException. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tag used to locate the root during mapping is cleared. setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value with one bit, which keeps
                // hasPendingBindings true until the rebind.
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
        // No observable fields are registered (count 0 above), so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so executing bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
