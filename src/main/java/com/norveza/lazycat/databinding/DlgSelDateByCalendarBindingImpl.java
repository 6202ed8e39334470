/*
 * Concrete binding for dlg_sel_date_by_calendar: it walks the inflated tree once, puts each view
 * with an id into a slot of an array, and passes those slots to the parent constructor in the
 * parent's field order. Its dirty-flag methods track whether a rebind is pending; since the
 * binding keeps no variables or observed fields, executeBindings only clears the flag and writes
 * nothing to any view.
 */
package com.norveza.lazycat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.R;

public class DlgSelDateByCalendarBindingImpl extends DlgSelDateByCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot; slot 0 is kept for the root LinearLayout, so the
        // ids take 1 through 19 and mapBindings is asked for 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clear, 1);
        sViewsWithIds.put(R.id.selectedDate, 2);
        sViewsWithIds.put(R.id.back2Today, 3);
        sViewsWithIds.put(R.id.confirm, 4);
        sViewsWithIds.put(R.id.durationType, 5);
        sViewsWithIds.put(R.id.singleDay, 6);
        sViewsWithIds.put(R.id.multiDay, 7);
        sViewsWithIds.put(R.id.multiDayVip, 8);
        sViewsWithIds.put(R.id.weekList, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.timeLayout, 11);
        sViewsWithIds.put(R.id.time, 12);
        sViewsWithIds.put(R.id.timeIndicator, 13);
        sViewsWithIds.put(R.id.remindLayout, 14);
        sViewsWithIds.put(R.id.remind, 15);
        sViewsWithIds.put(R.id.remindIndicator, 16);
        sViewsWithIds.put(R.id.repeatLayout, 17);
        sViewsWithIds.put(R.id.repeatName, 18);
        sViewsWithIds.put(R.id.repeatIndicator, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgSelDateByCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[] from the tree by this table, so for example the view with
        // id back2Today lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DlgSelDateByCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the id table: bindings[3] (back2Today) comes first because the
        // parent's parameters are alphabetical, then bindings[1] (clear) and bindings[4]
        // (confirm); the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view, and setRootTag then records this binding
        // on root so it can be retrieved from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is the only flag this class uses; any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it to 0, and the
                // monitor keeps reads and writes of the flag consistent across threads.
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
        // No variable is kept, so neither the id nor the value is read.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so a binding is pending from construction; the constructor's call to
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
