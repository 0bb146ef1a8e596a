/*
 * Maps the evening layout's views into the binding and keeps a dirty-flag word that only records
 * whether a rebind is pending. The constructor runs mapBindings over seven slots and hands the
 * slots to the base class in its parameter order. It then tags the root and calls invalidateAll,
 * which sets mDirtyFlags and schedules executeBindings. executeBindings clears the flags and
 * writes to no view, so hasPendingBindings turns false after the first pass.
 */
package starlight.jaehwa.three.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.evening.EveningFragmentViewModel;

/**
 * This layout has no binding expressions, as fragment_etc. Its views are only mapped by id, and the
 * view model is stored but never read here.
 */
public class FragmentEveningBindingImpl extends FragmentEveningBinding {

    /**
     * No included layouts are bound, so mapBindings only resolves the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the array from mapBindings; slot 0 holds the root, so the
        // ids take slots 1 to 6. For example, R.id.toolbar_evening lands in bindings[1], which the
        // constructor casts to Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_evening, 1);
        sViewsWithIds.put(R.id.RecyclerView_Evening_Info, 2);
        sViewsWithIds.put(R.id.floatingActionButtonEvening, 3);
        sViewsWithIds.put(R.id.IntroEveningConstraint, 4);
        sViewsWithIds.put(R.id.imageViewEveningIntro, 5);
        sViewsWithIds.put(R.id.textViewEveningIntro, 6);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentEveningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is one root slot plus six id slots, matching the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEveningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root so it can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings for later instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // change made on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For example, setVariable(8, vm) stores vm and returns true, while any other id returns
        // false and changes nothing; a non-EveningFragmentViewModel object under id 8 fails the
        // cast with ClassCastException.
        boolean variableSet = true;
        // 8 is the variable id of eveningFragmentViewModel.
        if (8 == variableId) {
            setEveningFragmentViewModel((EveningFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEveningFragmentViewModel(@Nullable EveningFragmentViewModel EveningFragmentViewModel) {
        // Only assigns the field; no flag is set and no rebind is requested, so hasPendingBindings
        // is unchanged.
        this.mEveningFragmentViewModel = EveningFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every change reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
