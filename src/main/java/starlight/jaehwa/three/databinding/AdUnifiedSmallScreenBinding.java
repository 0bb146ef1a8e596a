/*
 * Exposes the nine ad views of the ad_unified_small_screen layout as final fields and provides
 * static inflate and bind entry points for R.layout.ad_unified_small_screen. Every overload first
 * settles on a component, using DataBindingUtil's default when none is given. It then delegates to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which look up the subclass for that
 * layout id. The root view is not a field here; callers reach it through getRoot().
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;

import starlight.jaehwa.three.R;

/**
 * Base for bindings of the ad_unified_small_screen layout, the native ad of the details screen.
 * Its root is the NativeAdView.
 */
public abstract class AdUnifiedSmallScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView adAdvertiserSmallScreen;

  @NonNull
  public final ImageView adAppIconSmallScreen;

  @NonNull
  public final TextView adBodySmallScreen;

  @NonNull
  public final Button adCallToActionSmallScreen;

  @NonNull
  public final TextView adHeadlineSmallScreen;

  @NonNull
  public final MediaView adMediaSmallScreen;

  @NonNull
  public final TextView adPriceSmallScreen;

  @NonNull
  public final RatingBar adStarsSmallScreen;

  @NonNull
  public final TextView adStoreSmallScreen;

  /**
   * Parameters come in alphabetical field order, advertiser first and store last; the subclass
   * reorders its slot array to match.
   */
  protected AdUnifiedSmallScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiserSmallScreen, ImageView adAppIconSmallScreen, TextView adBodySmallScreen,
      Button adCallToActionSmallScreen, TextView adHeadlineSmallScreen,
      MediaView adMediaSmallScreen, TextView adPriceSmallScreen, RatingBar adStarsSmallScreen,
      TextView adStoreSmallScreen) {
    // Must run first; the fields are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiserSmallScreen = adAdvertiserSmallScreen;
    this.adAppIconSmallScreen = adAppIconSmallScreen;
    this.adBodySmallScreen = adBodySmallScreen;
    this.adCallToActionSmallScreen = adCallToActionSmallScreen;
    this.adHeadlineSmallScreen = adHeadlineSmallScreen;
    this.adMediaSmallScreen = adMediaSmallScreen;
    this.adPriceSmallScreen = adPriceSmallScreen;
    this.adStarsSmallScreen = adStarsSmallScreen;
    this.adStoreSmallScreen = adStoreSmallScreen;
  }

  @NonNull
  public static AdUnifiedSmallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads DataBindingUtil's default component at each call, so a default set later applies to
    // later inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedSmallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ad_unified_small_screen under root, attaching only if
    // attachToRoot is true, and returns the binding created for it.
    return ViewDataBinding.<AdUnifiedSmallScreenBinding>inflateInternal(inflater, R.layout.ad_unified_small_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AdUnifiedSmallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdUnifiedSmallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container.
    return ViewDataBinding.<AdUnifiedSmallScreenBinding>inflateInternal(inflater, R.layout.ad_unified_small_screen, null, false, component);
  }

  public static AdUnifiedSmallScreenBinding bind(@NonNull View view) {
    // Expects a view that was inflated from ad_unified_small_screen.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdUnifiedSmallScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns an untyped binding for the layout id; the cast gives callers
    // the typed fields.
    return (AdUnifiedSmallScreenBinding)bind(component, view, R.layout.ad_unified_small_screen);
  }
}
