/*
 * Binding for the repeat-settings dialog. A static table gives each of twelve view ids a slot from
 * 1 to 12 in the array that mapBindings fills from the view tree, with slot 0 for the root
 * LinearLayout. The private constructor casts those slots into the base class's fields. A single
 * dirty-flag word records whether a rebind is pending: invalidateAll sets it and schedules the
 * rebind, and executeBindings clears it without touching any view, since nothing is bound.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.lazycat.R;

public class DlgNotifyRepeatSettingsBindingImpl extends DlgNotifyRepeatSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes. They are unique and start at 1 because slot 0 belongs to
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.repeatType, 3);
        sViewsWithIds.put(R.id.noRepeat, 4);
        sViewsWithIds.put(R.id.everyDay, 5);
        sViewsWithIds.put(R.id.everyWeek, 6);
        sViewsWithIds.put(R.id.everyMonth, 7);
        sViewsWithIds.put(R.id.everyYear, 8);
        sViewsWithIds.put(R.id.everyWorkDay, 9);
        sViewsWithIds.put(R.id.legalWorkDay, 10);
        sViewsWithIds.put(R.id.customRepeat, 11);
        sViewsWithIds.put(R.id.customRepeatValue, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgNotifyRepeatSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DlgNotifyRepeatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. For example,
        // bindings[11] (customRepeat) is the third argument, and slot 7 (everyMonth) is passed
        // before slot 6 (everyWeek).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, so that setRootTag can store this binding on the root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled pass sees fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pending pass; there are no child bindings to consult.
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
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
