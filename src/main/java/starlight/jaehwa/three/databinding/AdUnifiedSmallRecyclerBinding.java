/*
 * Declares the view fields of the ad_unified_small_recycler layout: a NativeAdView plus its small
 * text, icon, media and rating views. It also provides static entry points that produce a binding
 * for that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id. Each bind overload ends in ViewDataBinding.bind. When no component is given, the default
 * component from DataBindingUtil is filled in. The class is abstract, so the returned object is
 * cast to this type, and a subclass supplies the views to the protected constructor.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import starlight.jaehwa.three.R;

public abstract class AdUnifiedSmallRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiserSmall;

  @NonNull
  public final ImageView adAppIconSmall;

  @NonNull
  public final TextView adBodySmall;

  @NonNull
  public final TextView adCallToActionSmall;

  @NonNull
  public final TextView adHeadlineSmall;

  @NonNull
  public final MediaView adMediaSmall;

  @NonNull
  public final TextView adPriceSmall;

  @NonNull
  public final RatingBar adStarsSmall;

  @NonNull
  public final TextView adStoreSmall;

  @NonNull
  public final TextView adTextSmall;

  @NonNull
  public final NativeAdView adViewSmall;

  protected AdUnifiedSmallRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiserSmall, ImageView adAppIconSmall, TextView adBodySmall,
      TextView adCallToActionSmall, TextView adHeadlineSmall, MediaView adMediaSmall,
      TextView adPriceSmall, RatingBar adStarsSmall, TextView adStoreSmall, TextView adTextSmall,
      NativeAdView adViewSmall) {
    // _localFieldCount goes to ViewDataBinding, which uses it to track observed fields. The view
    // arguments are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiserSmall = adAdvertiserSmall;
    this.adAppIconSmall = adAppIconSmall;
    this.adBodySmall = adBodySmall;
    this.adCallToActionSmall = adCallToActionSmall;
    this.adHeadlineSmall = adHeadlineSmall;
    this.adMediaSmall = adMediaSmall;
    this.adPriceSmall = adPriceSmall;
    this.adStarsSmall = adStarsSmall;
    this.adStoreSmall = adStoreSmall;
    this.adTextSmall = adTextSmall;
    this.adViewSmall = adViewSmall;
  }

  @NonNull
  public static AdUnifiedSmallRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedSmallRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout with the given parent and attach flag and returns its
    // binding. The type argument only fixes the return type.
    return ViewDataBinding.<AdUnifiedSmallRecyclerBinding>inflateInternal(inflater, R.layout.ad_unified_small_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static AdUnifiedSmallRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedSmallRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<AdUnifiedSmallRecyclerBinding>inflateInternal(inflater, R.layout.ad_unified_small_recycler, null, false, component);
  }

  public static AdUnifiedSmallRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdUnifiedSmallRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for the given layout id, and the cast narrows it to
    // this layout's type.
    return (AdUnifiedSmallRecyclerBinding)bind(component, view, R.layout.ad_unified_small_recycler);
  }
}
