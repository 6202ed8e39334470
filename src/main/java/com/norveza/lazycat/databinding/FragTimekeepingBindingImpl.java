/*
 * Builds the concrete frag_timekeeping binding. mapBindings scans the inflated tree into a 21-slot
 * array, with the root FrameLayout at slot 0 and the 20 views with ids at the slots listed in
 * sViewsWithIds, and the constructor passes them to FragTimekeepingBinding in its parameter order.
 * No variables or observable fields exist, so the bind cycle only sets one dirty bit in
 * invalidateAll, reports it through hasPendingBindings, and clears it in executeBindings.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class FragTimekeepingBindingImpl extends FragTimekeepingBinding {

    /**
     * Null, so no child is treated as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 are listed here; slot 0 is reserved for the root, giving 21 slots in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.timekeepingOrder, 1);
        sViewsWithIds.put(R.id.topRightLayout, 2);
        sViewsWithIds.put(R.id.floating, 3);
        sViewsWithIds.put(R.id.soundEnable, 4);
        sViewsWithIds.put(R.id.menu, 5);
        sViewsWithIds.put(R.id.task, 6);
        sViewsWithIds.put(R.id.catImage, 7);
        sViewsWithIds.put(R.id.animCat, 8);
        sViewsWithIds.put(R.id.catTeaser, 9);
        sViewsWithIds.put(R.id.animCatTeaser, 10);
        sViewsWithIds.put(R.id.seekBar, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.hint, 13);
        sViewsWithIds.put(R.id.start, 14);
        sViewsWithIds.put(R.id.runningLayout, 15);
        sViewsWithIds.put(R.id.stop, 16);
        sViewsWithIds.put(R.id.resumeOrPause, 17);
        sViewsWithIds.put(R.id.skipRest, 18);
        sViewsWithIds.put(R.id.todayWork, 19);
        sViewsWithIds.put(R.id.workHistory, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragTimekeepingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 equals the highest listed slot, 20, plus one; any smaller size would make storing the
        // view at slot 20 fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragTimekeepingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot of the field's id; for example, animCat takes bindings[8]
        // because R.id.animCat maps to 8. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (com.norveza.lazycat.widget.GraduationSeekBar) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (com.github.florent37.shapeofview.shapes.RoundRectView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.androidkun.xtablayout.XTabLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[20]
            );
        // Slot 0 is the root view, a FrameLayout here.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root for later
        // lookup through DataBindingUtil.getBinding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, replacing the all-ones starting value.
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
            // Accepts any variableId without storing the value and always reports true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
