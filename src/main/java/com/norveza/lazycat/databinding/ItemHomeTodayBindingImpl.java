/*
 * Binds the item_home_today layout's views to the fields of ItemHomeTodayBinding; it evaluates no
 * data expressions. mapBindings fills an array in which slot 0 holds the root LinearLayout and
 * slots 1 to 11 hold the ids listed in the static table. The private constructor casts those slots
 * and hands them up. Rebinding is tracked in one dirty-flag word: invalidateAll sets it and
 * requestRebind schedules executeBindings, which only clears it. hasPendingBindings reports true
 * in between.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class ItemHomeTodayBindingImpl extends ItemHomeTodayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's value is its slot in the bindings array. For example, R.id.title lands in
        // bindings[3], which is later passed up as a TextView.
        sViewsWithIds.put(R.id.checkLayout, 1);
        sViewsWithIds.put(R.id.isDone, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.startWork, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.move2Today, 6);
        sViewsWithIds.put(R.id.setDate, 7);
        sViewsWithIds.put(R.id.datetime, 8);
        sViewsWithIds.put(R.id.workCount, 9);
        sViewsWithIds.put(R.id.estimatedTime, 10);
        sViewsWithIds.put(R.id.repeat, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 12 given to mapBindings is the array size: one slot for the root plus the 11 ids above.
     */
    public ItemHomeTodayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHomeTodayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views are passed in the parent
        // constructor's parameter order, not slot order, so the second view handed up is
        // bindings[8], not bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view once it has been captured in its slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so a first binding pass is scheduled straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Nothing is written to the views. The pass only resets the flag, so hasPendingBindings
     * becomes false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
