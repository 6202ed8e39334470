/*
 * Concrete binding for act_timekeeping2 that locates the root and the eleven id'd views and hands
 * the eleven to the super constructor. The static id table feeds mapBindings in the public
 * constructor, and the private constructor casts the resulting array slot by slot. A shared dirty
 * flag drives binding passes that have no values to set.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

/**
 * Binding for act_timekeeping2. The layout has no variables, so a binding pass only clears the dirty flag.
 */
public class ActTimekeeping2BindingImpl extends ActTimekeeping2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot in the bindings array starting at 1, because slot 0 is the root;
        // adding an id means a new slot and a larger count in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.todayFocusDuration, 1);
        sViewsWithIds.put(R.id.timeProgress, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.startOrPause, 4);
        sViewsWithIds.put(R.id.startOrPauseIcon, 5);
        sViewsWithIds.put(R.id.startOrPauseTitle, 6);
        sViewsWithIds.put(R.id.pauseLayout, 7);
        sViewsWithIds.put(R.id.resume, 8);
        sViewsWithIds.put(R.id.stop, 9);
        sViewsWithIds.put(R.id.restLayout, 10);
        sViewsWithIds.put(R.id.stopRest, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActTimekeeping2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 and the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActTimekeeping2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's name order, so the indexes jump around:
        // pauseLayout comes first but sits in slot 7, while todayFocusDuration comes last and sits
        // in slot 1. A view of another class at a mapped id throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.norveza.lazycat.widget.CircleProgress) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0 of mDirtyFlags set and schedules a pass, so hasPendingBindings is true
        // right after construction.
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

    /**
     * Accepts any id and value without storing them and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The super call registers 0 local fields, so no observable is watched and no change can
     * arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
