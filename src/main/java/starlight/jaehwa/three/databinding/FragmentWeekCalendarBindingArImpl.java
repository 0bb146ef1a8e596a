/*
 * Binds the week calendar layout to its view model, writing a plural-formatted month text into
 * textView and a week text into weekCalendarTextViewWeek from two LiveData<Integer> values. The
 * constructor maps the inflated tree into the parent's view fields and schedules a first pass.
 * mDirtyFlags is the shared state. setViewModel, invalidateAll and the LiveData change callbacks
 * set bits in it under the object's lock. executeBindings takes the bits, clears them and rebuilds
 * only the texts whose masks match, so several changes before a pass collapse into one refresh.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

public class FragmentWeekCalendarBindingArImpl extends FragmentWeekCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar_WeekCalendar, 3);
        sViewsWithIds.put(R.id.weekCalendar_ConstraintLayout_title, 4);
        sViewsWithIds.put(R.id.imageView_calendar_Close, 5);
        sViewsWithIds.put(R.id.textView_weekCalendar_Name, 6);
        sViewsWithIds.put(R.id.guideline2, 7);
        sViewsWithIds.put(R.id.guideline3, 8);
        sViewsWithIds.put(R.id.textView_MonthAndWeek, 9);
        sViewsWithIds.put(R.id.imageView_calendar_before, 10);
        sViewsWithIds.put(R.id.imageView_calendar_next, 11);
        sViewsWithIds.put(R.id.CalendarRecycler, 12);
        sViewsWithIds.put(R.id.imageView_WeekCalendar_AppImage, 13);
        sViewsWithIds.put(R.id.textView_WeekCalendar_EmptyMedicine, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentWeekCalendarBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root, the two bound text views and the twelve mapped ids,
        // indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWeekCalendarBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two local fields handled in onFieldChange; each array entry is cast to the
        // type of the matching parent field.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags on the root and the two bound text views once their slots are filled.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        this.weekCalendarTextViewWeek.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both texts are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since both refresh masks, 0xd and 0xe, include it, so the
                // next pass rebuilds both texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts as pending, including one from a LiveData change not yet
                // applied.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false and changes
        // nothing.
        if (12 == variableId) {
            setViewModel((starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData values and refreshes both texts.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of the bindable view model property before the rebind runs.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the month LiveData and 1 the week LiveData, as registered in
        // executeBindings; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMonthString((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelWeekString((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMonthString(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMonthString, int fieldId) {
        // Only field id 0 marks the month text dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekString(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelWeekString, int fieldId) {
        // Same rule for the week LiveData, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelWeekStringGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelWeekString = null;
        java.lang.String textViewWeeklyTextViewAndroidStringPluralsFormatViewModelWeekString = null;
        int viewModelMonthStringGetValue = 0;
        starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragmentViewModel viewModel = mViewModel;
        java.lang.String textViewMonthStringTextViewAndroidStringPluralsFormatViewModelMonthString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMonthString = null;

        // 0xf covers all four flags; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is month (0x1), view model (0x4) and invalidate (0x8); a week-only change, 0x2,
            // gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.monthString
                        viewModelMonthString = viewModel.getMonthString();
                    }
                    // Points local field 0 at the current month LiveData, or drops it when the
                    // view model or its LiveData is null, so later month changes reach
                    // onChangeViewModelMonthString.
                    updateLiveDataRegistration(0, viewModelMonthString);

                    if (viewModelMonthString != null) {
                        // read viewModel.monthString.getValue(); a missing value counts as 0
                        java.lang.Integer monthValue = viewModelMonthString.getValue();
                        if (monthValue != null) {
                            viewModelMonthStringGetValue = monthValue;
                        }
                    }

                    // The value both picks the plural form and fills the format; for 3, the form
                    // chosen for 3 in Month_and_Week is formatted with 3, and a missing view model
                    // gives the zero form.
                    textViewMonthStringTextViewAndroidStringPluralsFormatViewModelMonthString = textView.getResources().getQuantityString(R.plurals.Month_and_Week, viewModelMonthStringGetValue, viewModelMonthStringGetValue);
            }
            // 0xe is week (0x2), view model (0x4) and invalidate (0x8); a month-only change, 0x1,
            // skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weekString
                        viewModelWeekString = viewModel.getWeekString();
                    }
                    // Points local field 1 at the current week LiveData, or drops it when there is
                    // none.
                    updateLiveDataRegistration(1, viewModelWeekString);

                    if (viewModelWeekString != null) {
                        // read viewModel.weekString.getValue(); a missing value counts as 0
                        java.lang.Integer weekValue = viewModelWeekString.getValue();
                        if (weekValue != null) {
                            viewModelWeekStringGetValue = weekValue;
                        }
                    }

                    // Formats the week value the same way with Month_and_Week_Week, a missing
                    // value giving the form for 0.
                    textViewWeeklyTextViewAndroidStringPluralsFormatViewModelWeekString = weekCalendarTextViewWeek.getResources().getQuantityString(R.plurals.Month_and_Week_Week, viewModelWeekStringGetValue, viewModelWeekStringGetValue);
            }
        }
        // Each text is written only under the mask that built it, so an unaffected text view keeps
        // its text.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewMonthStringTextViewAndroidStringPluralsFormatViewModelMonthString);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekCalendarTextViewWeek, textViewWeeklyTextViewAndroidStringPluralsFormatViewModelWeekString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.monthString
        flag 1 (0x2L): viewModel.weekString
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
