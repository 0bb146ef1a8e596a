/*
 * Keeps two TextViews in step with two String LiveData fields of the calendar view model. The
 * title TextView in slot 1 shows medicineName, and textViewYearAndMonth shows yearAndMonth. Each
 * source has its own dirty bit, 0x1 and 0x2; setViewModel adds 0x4 and invalidateAll sets 0x8.
 * executeBindings tests mask 0xd for the title and 0xe for the month, so a change to one LiveData
 * re-reads and re-sets only its own TextView. On each pass that touches a field, its observer is
 * re-registered in slot 0 or 1, which moves it to a new model's LiveData.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

/**
 * Shows the view model's medicine name and "yyyy-MM" month in two TextViews. The 21 language
 * variants extend this class, since their layouts differ only in the weekday header, which has no
 * binding.
 */
public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These fill slots 3 to 6 of the 7-entry bindings array. Slots 0 to 2 (root, title,
        // textViewYearAndMonth) are found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are indexes into the bindings array, matched by the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.imageView_calendar_Close, 3);
        sViewsWithIds.put(R.id.imageView_calendar_before, 4);
        sViewsWithIds.put(R.id.imageView_calendar_next, 5);
        sViewsWithIds.put(R.id.CalendarRecycler, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must exceed the highest index used, 6, or the array could not hold the
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is medicineName and slot 1 is yearAndMonth.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // mboundView1 has no public field; only this class writes it, with medicineName.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // The lookup tags are set back to null once the views are held, and setRootTag then links
        // the root to this binding.
        this.textViewYearAndMonth.setTag(null);
        setRootTag(root);
        // The first pass uses flag 0x8, which passes both masks, so both TextViews are set. Their
        // text is null if no model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any earlier bits. 0x8 passes both 0xd and 0xe, so every
                // expression is recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any bit still set means executeBindings has not yet consumed a change.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: viewModel
        if (12 == variableId) {
            setViewModel((starlight.jaehwa.three.ui.mycalendar.CalendarFragmentViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable starlight.jaehwa.three.ui.mycalendar.CalendarFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new or null model makes both LiveData be fetched again
            // and both observers move.
            mDirtyFlags |= 0x4L;
        }
        // 12 is viewModel's BR id, the same id setVariable matches.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 for medicineName, 1 for
        // yearAndMonth.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMedicineName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelYearAndMonth((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMedicineName(androidx.lifecycle.LiveData<java.lang.String> ViewModelMedicineName, int fieldId) {
        // fieldId 0 stands for a whole-value change, which is how a LiveData update arrives. Any
        // other id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYearAndMonth(androidx.lifecycle.LiveData<java.lang.String> ViewModelYearAndMonth, int fieldId) {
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
            // The flags are taken and cleared together under the lock. Changes that arrive
            // mid-pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelMedicineName = null;
        java.lang.String viewModelMedicineNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelYearAndMonth = null;
        java.lang.String viewModelYearAndMonthGetValue = null;
        starlight.jaehwa.three.ui.mycalendar.CalendarFragmentViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits, so a pass with no bit set reads nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd: medicineName changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.medicineName
                        viewModelMedicineName = viewModel.getMedicineName();
                    }
                    // A null LiveData, from a null model or a null getter result, drops the old
                    // observer in slot 0.
                    updateLiveDataRegistration(0, viewModelMedicineName);

                    if (viewModelMedicineName != null) {
                        // read viewModel.medicineName.getValue()
                        viewModelMedicineNameGetValue = viewModelMedicineName.getValue();
                    }
            }
            // 0xe: yearAndMonth changed, model replaced, or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yearAndMonth
                        viewModelYearAndMonth = viewModel.getYearAndMonth();
                    }
                    // Same rule for slot 1: the observer follows whatever LiveData this pass
                    // fetched, or is removed when it is null.
                    updateLiveDataRegistration(1, viewModelYearAndMonth);

                    if (viewModelYearAndMonth != null) {
                        // read viewModel.yearAndMonth.getValue()
                        viewModelYearAndMonthGetValue = viewModelYearAndMonth.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: only yearAndMonth changes, so the flags are 0x2. 0x2 & 0xd is 0, so this
            // line is skipped and the title keeps its text. 0x2 & 0xe is nonzero, so the next
            // setText runs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMedicineNameGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null value, from a null model or a LiveData not yet set, leaves the TextView with
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewYearAndMonth, viewModelYearAndMonthGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.medicineName
        flag 1 (0x2L): viewModel.yearAndMonth
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
