/*
 * Concrete binding for the etc screen layout; it holds a view model but evaluates no expressions.
 * The constructor maps eight views: the tagged root at index 0 and seven id-only views at 1 to 7,
 * with zero observed fields. Setting the view model only stores it, so no dirty bit or rebind
 * follows, and executeBindings just clears the flag that invalidateAll set.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.etc.EtcFragmentViewModel;

public class FragmentEtcBindingImpl extends FragmentEtcBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_appbar, 1);
        sViewsWithIds.put(R.id.toolbar_etc, 2);
        sViewsWithIds.put(R.id.RecyclerView_Etc_Info, 3);
        sViewsWithIds.put(R.id.floatingActionButtonEtc, 4);
        sViewsWithIds.put(R.id.IntroEtcConstraint, 5);
        sViewsWithIds.put(R.id.imageViewEtcIntro, 6);
        sViewsWithIds.put(R.id.textViewEtcIntro, 7);
    }
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public FragmentEtcBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, covering indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEtcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to dispatch and returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (AppBarLayout) bindings[1]
            , (FloatingActionButton) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (Toolbar) bindings[2]
            );
        // The root comes from its binding tag at index 0 and is kept here, because the parent
        // class has no field for it.
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; hasPendingBindings reports true until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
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
        // Only variable id 7 is accepted; other ids return false.
        if (7 == variableId) {
            setEtcFragmentViewModel((EtcFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEtcFragmentViewModel(@Nullable EtcFragmentViewModel EtcFragmentViewModel) {
        // Stores the view model without marking a dirty bit or requesting a rebind.
        this.mEtcFragmentViewModel = EtcFragmentViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
