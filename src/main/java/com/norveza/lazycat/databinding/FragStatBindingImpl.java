/*
 * Builds the concrete frag_stat binding. The constructor walks the inflated tree once with
 * mapBindings, filling a 24-slot array that has the root at slot 0 and each view with an id at the
 * slot given in sViewsWithIds, then hands those views to FragStatBinding in its parameter order.
 * There are no variables or observable fields, so the rebind cycle only moves one dirty flag:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class FragStatBindingImpl extends FragStatBinding {

    /**
     * Null, so mapBindings treats no child as an included layout with its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is never listed because
        // mapBindings places the root there, which is why 23 entries need an array of 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.useAge, 5);
        sViewsWithIds.put(R.id.totalWorkTime, 6);
        sViewsWithIds.put(R.id.totalWorkCount, 7);
        sViewsWithIds.put(R.id.totalCompleteBacklog, 8);
        sViewsWithIds.put(R.id.dateTitle, 9);
        sViewsWithIds.put(R.id.dateType, 10);
        sViewsWithIds.put(R.id.day, 11);
        sViewsWithIds.put(R.id.week, 12);
        sViewsWithIds.put(R.id.month, 13);
        sViewsWithIds.put(R.id.todayWorkTime, 14);
        sViewsWithIds.put(R.id.todayWorkCount, 15);
        sViewsWithIds.put(R.id.todayCompleteBacklog, 16);
        sViewsWithIds.put(R.id.empty, 17);
        sViewsWithIds.put(R.id.workTimeStatLayout, 18);
        sViewsWithIds.put(R.id.backlogByWorkTimeList, 19);
        sViewsWithIds.put(R.id.thermodynamicTitle, 20);
        sViewsWithIds.put(R.id.thermodynamicList, 21);
        sViewsWithIds.put(R.id.barChart, 22);
        sViewsWithIds.put(R.id.monthVipFlag, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragStatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 must be at least the highest slot in sViewsWithIds plus one; a smaller size
        // would make storing the view at slot 23 fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragStatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot of the matching id; for example, avatar is bindings[3] because
        // R.id.avatar maps to 3. The leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.norveza.lazycat.widget.BasicBarChart) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Slot 0 always holds the root, here a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so
        // DataBindingUtil.getBinding on that view returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this lock.
        synchronized(this) {
                // Only bit 0 is ever set; it replaces the all-ones starting value during
                // construction.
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
            // Stores nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there is no observed object whose change could call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
