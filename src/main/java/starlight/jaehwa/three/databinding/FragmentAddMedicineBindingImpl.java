/*
 * Keeps the OK button's enabled state in step with the Boolean LiveData that the add-medicine view
 * model returns from getButtonEnable. Three events feed mDirtyFlags: setting the view model, an
 * update of that LiveData, and invalidateAll. Each one queues a rebind through the base class.
 * executeBindings later takes and clears the bits under the lock, moves the LiveData observer in
 * local field slot 0 to the current LiveData, and pushes the unboxed value to the button. The
 * other views are only located by id and handed to the base class constructor.
 */
package starlight.jaehwa.three.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragmentViewModel;

/**
 * Binds android:enabled of the OK button to addMedicineFragmentViewModel.buttonEnable. Bit 0x1 marks
 * a buttonEnable change, 0x2 a replaced view model and 0x4 a full rebind.
 */
public class FragmentAddMedicineBindingImpl extends FragmentAddMedicineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 is the OK button, found by its binding_1 tag.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array that mapBindings fills. The private
        // constructor casts each index back to its view type, so an index changed here must change
        // there too.
        sViewsWithIds.put(R.id.add_scroll_view, 2);
        sViewsWithIds.put(R.id.takeApicture, 3);
        sViewsWithIds.put(R.id.outlined_text_field_medicine_name, 4);
        sViewsWithIds.put(R.id.textinput_medicine_name, 5);
        sViewsWithIds.put(R.id.outlined_text_field_medicine_desc, 6);
        sViewsWithIds.put(R.id.textinput_medicine_desc, 7);
        sViewsWithIds.put(R.id.chip_morning, 8);
        sViewsWithIds.put(R.id.chip_noon, 9);
        sViewsWithIds.put(R.id.chip_evening, 10);
        sViewsWithIds.put(R.id.chip_etc, 11);
        sViewsWithIds.put(R.id.button_AddMedicine_Cancel, 12);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentAddMedicineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers index 0 for the root plus indexes 1 to 12. It must be larger than
        // the highest index used here, or the cast of bindings[12] cannot be reached.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentAddMedicineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 is the buttonEnable LiveData.
        super(bindingComponent, root, 1
            , (ScrollView) bindings[2]
            , (MaterialButton) bindings[12]
            , (MaterialButton) bindings[1]
            , (Chip) bindings[11]
            , (Chip) bindings[10]
            , (Chip) bindings[8]
            , (Chip) bindings[9]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            , (ImageView) bindings[3]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            );
        // Once the views are held in fields, their lookup tags are set back to null. setRootTag
        // then links the root view to this binding.
        this.buttonAddMedicineOK.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs even with no view model. The model is null, so buttonEnable and its
        // value stay null, safeUnbox gives false, and setEnabled(false) leaves the button off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any single-field bits are dropped. Bit 0x4
                // alone already passes the 0x7 mask in executeBindings, so everything is
                // recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the variable id of addMedicineFragmentViewModel.
        if (1 == variableId) {
            setAddMedicineFragmentViewModel((AddMedicineFragmentViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddMedicineFragmentViewModel(@Nullable AddMedicineFragmentViewModel AddMedicineFragmentViewModel) {
        this.mAddMedicineFragmentViewModel = AddMedicineFragmentViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch buttonEnable from the new model and move the
            // observer to that LiveData. A null model leads to a disabled button.
            mDirtyFlags |= 0x2L;
        }
        // 1 is the same variable id that setVariable matches.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other localFieldId reports no change.
                return onChangeAddMedicineFragmentViewModelButtonEnable((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddMedicineFragmentViewModelButtonEnable(LiveData<Boolean> AddMedicineFragmentViewModelButtonEnable, int fieldId) {
        // fieldId 0 stands for the whole value changing, which is how a LiveData update arrives.
        // Returning true lets the base class schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. A change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMedicineFragmentViewModel addMedicineFragmentViewModel = mAddMedicineFragmentViewModel;
        LiveData<Boolean> addMedicineFragmentViewModelButtonEnable = null;
        Boolean addMedicineFragmentViewModelButtonEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAddMedicineFragmentViewModelButtonEnableGetValue = false;

        // 0x7 covers all three bits. An update, a new model and a full rebind all lead to the same
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (addMedicineFragmentViewModel != null) {
                    // read addMedicineFragmentViewModel.buttonEnable
                    addMedicineFragmentViewModelButtonEnable = addMedicineFragmentViewModel.getButtonEnable();
                }
                // Passing null, when there is no model or no LiveData, removes the observer from
                // the old LiveData. Otherwise the binding watches the new one, which reports back
                // through onFieldChange.
                updateLiveDataRegistration(0, addMedicineFragmentViewModelButtonEnable);

                if (addMedicineFragmentViewModelButtonEnable != null) {
                    // read addMedicineFragmentViewModel.buttonEnable.getValue()
                    addMedicineFragmentViewModelButtonEnableGetValue = addMedicineFragmentViewModelButtonEnable.getValue();
                }

                // A value not yet set unboxes to false, so the button starts disabled.
                androidxDatabindingViewDataBindingSafeUnboxAddMedicineFragmentViewModelButtonEnableGetValue = ViewDataBinding.safeUnbox(addMedicineFragmentViewModelButtonEnableGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: a model whose buttonEnable holds true is set, giving flags 0x2, and this
            // enables the button. A later change of the value to false sets 0x1, and the same path
            // disables it.
            this.buttonAddMedicineOK.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAddMedicineFragmentViewModelButtonEnableGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addMedicineFragmentViewModel.buttonEnable
        flag 1 (0x2L): addMedicineFragmentViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
