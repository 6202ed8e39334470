/*
 * Binds the time-picker dialog layout's root LinearLayout and eleven id-tagged child views to this
 * binding object, with no variables or expressions to evaluate. The static table maps each view id
 * to a slot index. mapBindings walks the view tree once and fills a 12-slot array, and the private
 * constructor casts those slots into the parent's fields. The constructor then tags the root and
 * calls invalidateAll, so one rebind is scheduled even though executeBindings only clears the
 * flag.
 */
package com.norveza.lazycat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class DlgTimePicker2BindingImpl extends DlgTimePicker2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is an index into the array that mapBindings returns. Slot 0 is kept for the
        // root, so ids start at 1, and the highest, 11, fits the size 12 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.timePoint, 3);
        sViewsWithIds.put(R.id.timeRange, 4);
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

    public DlgTimePicker2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DlgTimePicker2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so slot 8
        // comes third. Swapping two lines would give a view to the wrong field or throw
        // ClassCastException. The 0 is the number of observable local fields, and none are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.Space) bindings[5]
            , (com.norveza.lazycat.widget.WheelView2) bindings[6]
            , (com.norveza.lazycat.widget.WheelView2) bindings[7]
            , (com.norveza.lazycat.widget.WheelView2) bindings[9]
            , (com.norveza.lazycat.widget.WheelView2) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Space) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag removes the layout marker mapBindings used to find the root.
        // setRootTag then records this binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists. It replaces the all-ones start value, so
                // hasPendingBindings reports true until executeBindings runs.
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
            // With nothing to evaluate, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
