/*
 * Binds a medicine list card and routes its clicks. setMedicineInfo and setClickListener store
 * their values and set bits 0x1 and 0x2. executeBindings then formats the card's transition name
 * from the medicine id and passes the item to three helpers that fill the icon, description and
 * title. The card's click listener, mCallback1, is attached once on the first pass. On each click
 * it reads the current listener and medicine and calls the listener. mDirtyFlags, guarded by
 * synchronized(this), is the state shared by the setters and the pass.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

public class ListItemLayoutBindingImpl extends ListItemLayoutBinding implements starlight.jaehwa.three.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Looked-up ids take indexes 4 to 6. Slots 0 to 3 are the card, icon, title and
        // description cast in the constructor, so the array holds 7.
        sViewsWithIds.put(R.id.Constraint_list_Item, 4);
        sViewsWithIds.put(R.id.list_item_ImageView_pin, 5);
        sViewsWithIds.put(R.id.divider3, 6);
    }
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public ListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts follows the superclass parameter order, not the slot order. For
        // example, bindings[3] is the description and bindings[2] is the title.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.imageViewListItemIcon.setTag(null);
        this.textViewListItemDescript.setTag(null);
        this.textviewListItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new starlight.jaehwa.three.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is inside both masks in executeBindings. The first pass therefore sets
                // the transition name and runs the helpers, and also attaches the click callback.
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
        // 9: medicineInfo, 5: clickListener
        if (9 == variableId) {
            // Ids 9 and 5 match the notifyPropertyChanged ids in the two setters. An unknown id
            // returns false.
            setMedicineInfo((starlight.jaehwa.three.database.MedicineInfo) variable);
        }
        else if (5 == variableId) {
            setClickListener((starlight.jaehwa.three.utils.RecyclerViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedicineInfo(@Nullable starlight.jaehwa.three.database.MedicineInfo MedicineInfo) {
        this.mMedicineInfo = MedicineInfo;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so a new medicine re-renders the card but does not
            // reattach the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable starlight.jaehwa.three.utils.RecyclerViewListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask below, so this pass updates no view. Clicks pick up the
            // new listener because the callback reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        starlight.jaehwa.three.database.MedicineInfo medicineInfo = mMedicineInfo;
        java.lang.String cardViewResourcesGetStringMedicineCardTransitionNameMedicineInfoGetMedicineIdCardViewAndroidStringMedicineCardTransitionNameMedicineInfoMedicineId = null;
        starlight.jaehwa.three.utils.RecyclerViewListener clickListener = mClickListener;
        // Stays 0 when medicineInfo is null, so the transition name is then formatted with an id
        // of 0.
        long medicineInfoMedicineId = 0L;

        if ((dirtyFlags & 0x5L) != 0) {



                // Reads the id only when an item is present, so a null item does not throw here.
                if (medicineInfo != null) {
                    // read medicineInfo.getMedicineId()
                    medicineInfoMedicineId = medicineInfo.getMedicineId();
                }


                // read cardView.resources.getString(R.string.medicine_card_transition_name, medicineInfo.getMedicineId())
                cardViewResourcesGetStringMedicineCardTransitionNameMedicineInfoGetMedicineIdCardViewAndroidStringMedicineCardTransitionNameMedicineInfoMedicineId = cardView.getResources().getString(R.string.medicine_card_transition_name, medicineInfoMedicineId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // setTransitionName exists only from API 21, so the name is not set on older builds.
            if (getBuildSdkInt() >= 21) { this.cardView.setTransitionName(cardViewResourcesGetStringMedicineCardTransitionNameMedicineInfoGetMedicineIdCardViewAndroidStringMedicineCardTransitionNameMedicineInfoMedicineId);
            }
                // All three helpers receive the same local medicineInfo, which may be null.
                starlight.jaehwa.three.utils.BindingUtilsKt.setInfoImage(this.imageViewListItemIcon, medicineInfo);
                starlight.jaehwa.three.utils.BindingUtilsKt.setInfoDescription(this.textViewListItemDescript, medicineInfo);
                starlight.jaehwa.three.utils.BindingUtilsKt.setInfoTitle(this.textviewListItemTitle, medicineInfo);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the all bit is set, normally once. The same callback object serves
            // every later bind because it reads the current fields.
            this.cardView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // medicineInfo
        starlight.jaehwa.three.database.MedicineInfo medicineInfo = mMedicineInfo;
        // clickListener
        starlight.jaehwa.three.utils.RecyclerViewListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // When no listener is set, the click does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Passes the clicked view and the medicine held at click time. This can differ from
            // the last one rendered if a setMedicineInfo call has not yet had its pass.
            clickListener.onClick(callbackArg_0, medicineInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicineInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
