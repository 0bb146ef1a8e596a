/*
 * Binds one CalendarWeekInfo value onto a date-with-week list item. setCalendarWeekInfo stores it,
 * sets bit 0x1 and requests a rebind. executeBindings then passes the same value to two helpers:
 * setDateWithWeek for the date number and setWeekWithWeek for the week label. The constructor maps
 * nine view slots, clears their lookup tags and calls invalidateAll, so the first pass runs with
 * the value null. mDirtyFlags, guarded by synchronized(this), connects setters on any thread to
 * the pass.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

public class ListDateWithWeekBindingImpl extends ListDateWithWeekBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Looked-up ids use indexes 3 to 8. Slots 0 to 2 are the card, the date number and the
        // week label, cast from bindings[0], bindings[2] and bindings[1], which gives the size of
        // 9 below.
        sViewsWithIds.put(R.id.Calendar_Background, 3);
        sViewsWithIds.put(R.id.divider_week, 4);
        sViewsWithIds.put(R.id.textView_Date_Morning, 5);
        sViewsWithIds.put(R.id.textView_Date_Noon, 6);
        sViewsWithIds.put(R.id.textView_Date_Evening, 7);
        sViewsWithIds.put(R.id.textView_Date_Etc, 8);
    }

    public ListDateWithWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListDateWithWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the lookup tags on the three views that took part in the mapping, before
        // setRootTag attaches this binding to the root.
        this.DateCardView.setTag(null);
        this.textViewDateNumber.setTag(null);
        this.textViewWeek.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. It lies inside the 0x3 mask in executeBindings, so both
                // helpers run even when no value has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4: calendarWeekInfo
        if (4 == variableId) {
            setCalendarWeekInfo((starlight.jaehwa.three.utils.CalendarWeekInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarWeekInfo(@Nullable starlight.jaehwa.three.utils.CalendarWeekInfo CalendarWeekInfo) {
        // The field is written before the bit is set, so the scheduled pass reads this value.
        this.mCalendarWeekInfo = CalendarWeekInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a set that arrives during the
            // pass starts a new pass and is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        starlight.jaehwa.three.utils.CalendarWeekInfo calendarWeekInfo = mCalendarWeekInfo;
        // For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, which is not zero, so both
        // helpers run.
        if ((dirtyFlags & 0x3L) != 0) {
                // Both helpers get the same local copy, so they see one value even if the setter
                // runs between the two calls.
                starlight.jaehwa.three.utils.BindingUtilsKt.setDateWithWeek(this.textViewDateNumber, calendarWeekInfo);
                starlight.jaehwa.three.utils.BindingUtilsKt.setWeekWithWeek(this.textViewWeek, calendarWeekInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarWeekInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
