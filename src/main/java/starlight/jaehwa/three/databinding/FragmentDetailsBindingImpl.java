/*
 * Binds a details screen's views to a DetailsFragmentViewModel by tracking a bitmask of dirty
 * flags. Three events each OR a bit into mDirtyFlags and ask for a rebind: setting the view model,
 * invalidateAll, or a change in the view model's checkTook LiveData. executeBindings later takes
 * and clears that mask under the object lock, then refreshes only the view groups its bits cover.
 * The floating action button's text and icon follow checkTook, while the image, its scale type and
 * description, and the title and description texts follow fromInfo.
 */
package starlight.jaehwa.three.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.database.MedicineInfo;
import starlight.jaehwa.three.ui.details.DetailsFragmentViewModel;
import starlight.jaehwa.three.utils.BindingUtilsKt;

public class FragmentDetailsBindingImpl extends FragmentDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at the given
        // index of the bindings array. Indices 0 to 4 (root, image, button and two texts) are left
        // to mapBindings to find through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_appbar, 5);
        sViewsWithIds.put(R.id.detail_collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.detail_toolbar, 7);
        sViewsWithIds.put(R.id.scrollView2, 8);
        sViewsWithIds.put(R.id.dividerDetail1, 9);
        sViewsWithIds.put(R.id.ad_view_container, 10);
    }

    public FragmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering indices 0 to 10 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its single slot, id 0, holds the checkTook
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (ExtendedFloatingActionButton) bindings[2]
            , (FrameLayout) bindings[10]
            , (CoordinatorLayout) bindings[0]
            , (AppBarLayout) bindings[5]
            , (CollapsingToolbarLayout) bindings[6]
            , (Toolbar) bindings[7]
            , (View) bindings[9]
            , (ImageView) bindings[1]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tags on these views now that mapBindings has used them to place each
        // view in the array.
        this.FABTook.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.imageViewMedicineImageDetail.setTag(null);
        this.textViewDetailDesc.setTag(null);
        this.textViewDetailTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with all ones, and replaces that
        // with the full-refresh bit, so the first pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings (0x7 and 0x6), so the
                // button group and the info group are both recomputed.
                mDirtyFlags = 0x4L;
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
        // Any id other than 6 is rejected by returning false, and the binding is left unchanged.
        if (6 == variableId) {
            setDetailViewModel((DetailsFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable DetailsFragmentViewModel DetailViewModel) {
        this.mDetailViewModel = DetailViewModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks, so a new view model refreshes the button and the image
            // and text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the checkTook LiveData; any other id reports no change.
                return onChangeDetailViewModelCheckTook((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailViewModelCheckTook(LiveData<Boolean> DetailViewModelCheckTook, int fieldId) {
        // Only field id 0, a change of the whole value, marks bit 0x1; returning true lets the
        // base class request a rebind.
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being set marks the mask again and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String DetailViewModelCheckTookFabText = null;
        Drawable DetailViewModelCheckTookFabIcon = null;
        ImageView.ScaleType DetailViewModelFromInfoImageScaleType = null;
        String DetailViewModelFromInfoImageDescription = null;
        boolean DetailViewModelFromInfoMedicineImagePathIsEmpty = false;
        boolean DetailViewModelCheckTookSafeUnbox = false;
        DetailsFragmentViewModel DetailViewModel = mDetailViewModel;
        String DetailViewModelFromInfoMedicineImagePath = null;
        MedicineInfo DetailViewModelFromInfo = null;
        LiveData<Boolean> DetailViewModelCheckTook = null;
        Boolean DetailViewModelCheckTookGetValue = null;

        // Example: a checkTook change alone sets 0x1, so this block runs and both 0x6 blocks are
        // skipped. A new view model (0x2) or invalidateAll (0x4) runs every block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (DetailViewModel != null) {
                    // read DetailViewModel.checkTook
                    DetailViewModelCheckTook = DetailViewModel.getCheckTook();
                }
                // Registers slot 0 on the LiveData read in this pass, so after a view model swap
                // the new LiveData is the one observed; a null here leaves the slot without a
                // source.
                updateLiveDataRegistration(0, DetailViewModelCheckTook);

                // If the view model, the LiveData or its value is null, safeUnbox below yields
                // false, and the button shows NotTakenFAB with the remove icon.
                if (DetailViewModelCheckTook != null) {
                    // read DetailViewModel.checkTook.getValue()
                    DetailViewModelCheckTookGetValue = DetailViewModelCheckTook.getValue();
                }

                // read safeUnbox(DetailViewModel.checkTook.getValue())
                DetailViewModelCheckTookSafeUnbox = ViewDataBinding.safeUnbox(DetailViewModelCheckTookGetValue);
            // Bits 0x20 to 0x400 are set only on the local copy to record which branch was taken;
            // they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(DetailViewModelCheckTookSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read safeUnbox(DetailViewModel.checkTook.getValue()) ? @string/TakenFAB : @string/NotTakenFAB
                DetailViewModelCheckTookFabText = FABTook.getResources().getString(DetailViewModelCheckTookSafeUnbox ? R.string.TakenFAB : R.string.NotTakenFAB);

                // read safeUnbox(DetailViewModel.checkTook.getValue()) ? @drawable/ic_baseline_done_24 : @drawable/ic_baseline_remove_24
                DetailViewModelCheckTookFabIcon = AppCompatResources.getDrawable(FABTook.getContext(), ((DetailViewModelCheckTookSafeUnbox) ? (R.drawable.ic_baseline_done_24) : (R.drawable.ic_baseline_remove_24)));
        }
        // Runs only for a new view model or a full refresh; a checkTook change alone never touches
        // the image or the texts.
        if ((dirtyFlags & 0x6L) != 0) {

                if (DetailViewModel != null) {
                    // read DetailViewModel.fromInfo
                    DetailViewModelFromInfo = DetailViewModel.getFromInfo();
                }

                // read DetailViewModel.fromInfo.medicineImagePath
                DetailViewModelFromInfoMedicineImagePath = ((DetailViewModelFromInfo != null) ? (DetailViewModelFromInfo.getMedicineImagePath()) : (null));

                // read (DetailViewModel.fromInfo.medicineImagePath).isEmpty()
                DetailViewModelFromInfoMedicineImagePathIsEmpty = ((DetailViewModelFromInfoMedicineImagePath != null) ? (DetailViewModelFromInfoMedicineImagePath.isEmpty()) : (false));
            // A null fromInfo or a null path yields false here, so it gets CENTER_CROP and
            // descMedicinePicture. Only an empty path string selects CENTER and descPillsIcon.
            if((dirtyFlags & 0x6L) != 0) {
                if(DetailViewModelFromInfoMedicineImagePathIsEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }

                // read (DetailViewModel.fromInfo.medicineImagePath).isEmpty() ? @string/descPillsIcon : @string/descMedicinePicture
                DetailViewModelFromInfoImageDescription = DetailViewModelFromInfoMedicineImagePathIsEmpty ? imageViewMedicineImageDetail.getResources().getString(R.string.descPillsIcon) : imageViewMedicineImageDetail.getResources().getString(R.string.descMedicinePicture);

                // read (DetailViewModel.fromInfo.medicineImagePath).isEmpty() ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP
                DetailViewModelFromInfoImageScaleType = DetailViewModelFromInfoMedicineImagePathIsEmpty ? ImageView.ScaleType.CENTER : ImageView.ScaleType.CENTER_CROP;
        }

        if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.FABTook, DetailViewModelCheckTookFabText);
                this.FABTook.setIcon(DetailViewModelCheckTookFabIcon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is applied only when getBuildSdkInt reports at least 4; the
            // scale type and the three adapters below run either way.
            if(getBuildSdkInt() >= 4) {
                this.imageViewMedicineImageDetail.setContentDescription(DetailViewModelFromInfoImageDescription);
            }
            this.imageViewMedicineImageDetail.setScaleType(DetailViewModelFromInfoImageScaleType);
            // The adapters receive fromInfo as read, which is null when there is no view model or
            // no info. The scale type is already set before the image adapter runs.
            BindingUtilsKt.setInfoImageBig(this.imageViewMedicineImageDetail, DetailViewModelFromInfo);
            BindingUtilsKt.setInfoDescription(this.textViewDetailDesc, DetailViewModelFromInfo);
            BindingUtilsKt.setInfoTitle(this.textViewDetailTitle, DetailViewModelFromInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
