/*
 * Binds one CalendarInfo value onto a date list item. setCalendarInfo stores the value, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later passes the value to BindingUtilsKt.setDate
 * for the date-number TextView. The constructor maps the inflated view tree into a seven-slot
 * array and ends with invalidateAll, so the first pass runs even if no value was ever set.
 * mDirtyFlags is the state shared between setters and the binding pass, and every access to it
 * holds the lock on this.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

public class ListDateBindingImpl extends ListDateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids found by lookup take indexes 2 to 6. Slots 0 and 1 hold the card and the date
        // number, which the constructor casts from bindings[0] and bindings[1], so mapBindings
        // needs 7 slots.
        sViewsWithIds.put(R.id.Calendar_Background, 2);
        sViewsWithIds.put(R.id.textView_Date_Morning, 3);
        sViewsWithIds.put(R.id.textView_Date_Noon, 4);
        sViewsWithIds.put(R.id.textView_Date_Evening, 5);
        sViewsWithIds.put(R.id.textView_Date_Etc, 6);
    }

    public ListDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then attaches this
        // binding to the root so that bind() can find it again.
        this.DateCardView.setTag(null);
        this.textViewDateNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, leaving only bit 0x2. executeBindings tests 0x3, so
                // this bit alone makes setDate run with whatever mCalendarInfo holds, null
                // included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setter or invalidateAll until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: calendarInfo
        if (3 == variableId) {
            setCalendarInfo((starlight.jaehwa.three.utils.CalendarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalendarInfo(@Nullable starlight.jaehwa.three.utils.CalendarInfo CalendarInfo) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new value.
        this.mCalendarInfo = CalendarInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        starlight.jaehwa.three.utils.CalendarInfo calendarInfo = mCalendarInfo;
        // Mask 0x3 covers the variable bit and the all bit. For example, after setCalendarInfo the
        // flags are 0x1, and 0x1 & 0x3 = 1, so setDate runs.
        if ((dirtyFlags & 0x3L) != 0) {
                starlight.jaehwa.three.utils.BindingUtilsKt.setDate(this.textViewDateNumber, calendarInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calendarInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
