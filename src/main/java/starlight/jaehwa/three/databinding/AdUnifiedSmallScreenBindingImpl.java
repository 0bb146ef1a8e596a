/*
 * Concrete binding for ad_unified_small_screen that connects nine view ids to slots 1 to 9, with
 * mapBindings filling a ten-slot array. The constructor passes the slots to the superclass in its
 * alphabetical parameter order and keeps the root from slot 0 in mboundView0. A single long flag,
 * read and written while synchronized on this binding, tells whether a pass is pending.
 */
package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import starlight.jaehwa.three.R;

/**
 * No expressions and no variables: the views are only mapped by id.
 */
public class AdUnifiedSmallScreenBindingImpl extends AdUnifiedSmallScreenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example, ad_app_icon_small_screen goes to slot 1 and becomes adAppIconSmallScreen,
        // and ad_call_to_action_small_screen goes to slot 9 and must be a Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_app_icon_small_screen, 1);
        sViewsWithIds.put(R.id.ad_headline_small_screen, 2);
        sViewsWithIds.put(R.id.ad_advertiser_small_screen, 3);
        sViewsWithIds.put(R.id.ad_stars_small_screen, 4);
        sViewsWithIds.put(R.id.ad_body_small_screen, 5);
        sViewsWithIds.put(R.id.ad_media_small_screen, 6);
        sViewsWithIds.put(R.id.ad_price_small_screen, 7);
        sViewsWithIds.put(R.id.ad_store_small_screen, 8);
        sViewsWithIds.put(R.id.ad_call_to_action_small_screen, 9);
    }
    // views
    @NonNull
    private final com.google.android.gms.ads.nativead.NativeAdView mboundView0;

    public AdUnifiedSmallScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slot 0 for the root plus the nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdUnifiedSmallScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] (the advertiser) comes first because the superclass lists
        // adAdvertiserSmallScreen first; each cast must agree with both the layout's view class
        // and that parameter list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.gms.ads.nativead.MediaView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RatingBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // mboundView0 holds the root so that its tag can be cleared; no binding writes to it.
        this.mboundView0 = (com.google.android.gms.ads.nativead.NativeAdView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs after all fields are set; it replaces the all-ones field initializer with 0x1 and
        // requests a pass.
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
        // There is nothing to evaluate, so a pass just resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
