/*
 * Builds the binding for fragment_archive_list. The constructor gets a 6-slot array from
 * mapBindings, passes slots 1 to 5 to the base class and keeps slot 0, the CoordinatorLayout root.
 * No view depends on data, so the dirty-flag cycle carries nothing: invalidateAll sets bit 0x2,
 * hasPendingBindings reports it, and executeBindings only zeroes it. No view is changed on the
 * way.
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

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.archivelist.ArchiveListFragmentViewModel;

/**
 * This layout has no binding expressions. Its views are only mapped by id, and the view model is
 * stored but never read here.
 */
public class FragmentArchiveListBindingImpl extends FragmentArchiveListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's index in the bindings array, and the private constructor's
        // casts rely on these indexes.
        sViewsWithIds.put(R.id.toolbar_ArchiveList, 1);
        sViewsWithIds.put(R.id.RecyclerView_ArchiveList_Info, 2);
        sViewsWithIds.put(R.id.IntroArchiveConstraint, 3);
        sViewsWithIds.put(R.id.imageViewArchiveIntro, 4);
        sViewsWithIds.put(R.id.textViewArchiveIntro, 5);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public FragmentArchiveListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one past the highest index used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentArchiveListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 only marks a pass as due, since executeBindings tests no mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of archiveListFragmentViewModel.
        if (2 == variableId) {
            setArchiveListFragmentViewModel((ArchiveListFragmentViewModel) variable);
        }
        else {
            // An unknown id returns false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArchiveListFragmentViewModel(@Nullable ArchiveListFragmentViewModel ArchiveListFragmentViewModel) {
        // No dirty bit is set and no rebind is requested here, because nothing reads the model.
        // The getter returns exactly this reference.
        this.mArchiveListFragmentViewModel = ArchiveListFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
