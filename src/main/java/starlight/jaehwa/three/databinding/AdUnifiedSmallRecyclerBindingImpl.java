/*
 * Wires the views of the small recycler ad layout into its superclass binding. A static table
 * gives ten view ids slots 1 through 10, and mapBindings fills an eleven-slot array from the
 * inflated tree. The private constructor then casts each slot to the type the superclass
 * constructor expects, with slot 0 holding the root. No expression is evaluated, so the dirty flag
 * only records that a pass is pending: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

/**
 * No expressions and no variables. The root is the NativeAdView adViewSmall; the other views are
 * mapped by id.
 */
public class AdUnifiedSmallRecyclerBindingImpl extends AdUnifiedSmallRecyclerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order the ids are put here, 1 to 10; the count of 11 passed to
        // mapBindings is this largest slot plus one for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_text_small, 1);
        sViewsWithIds.put(R.id.ad_app_icon_small, 2);
        sViewsWithIds.put(R.id.ad_headline_small, 3);
        sViewsWithIds.put(R.id.ad_advertiser_small, 4);
        sViewsWithIds.put(R.id.ad_stars_small, 5);
        sViewsWithIds.put(R.id.ad_body_small, 6);
        sViewsWithIds.put(R.id.ad_media_small, 7);
        sViewsWithIds.put(R.id.ad_price_small, 8);
        sViewsWithIds.put(R.id.ad_store_small, 9);
        sViewsWithIds.put(R.id.ad_call_to_action_small, 10);
    }

    public AdUnifiedSmallRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the ten id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdUnifiedSmallRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order: slot
        // 4 (ad_advertiser_small) comes first and slot 0 comes last. Each cast must match the view
        // class in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
            );
        // adViewSmall is filled from bindings[0] by the superclass call above; its layout tag is
        // cleared here because mapBindings has already used it.
        this.adViewSmall.setTag(null);
        setRootTag(root);
        // Lowers the all-ones starting flag to 0x1 and asks ViewDataBinding for a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
