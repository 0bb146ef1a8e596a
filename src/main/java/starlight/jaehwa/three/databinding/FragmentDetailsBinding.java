/*
 * Exposes the views of the details screen as typed fields and provides static ways to get a
 * binding for R.layout.fragment_details. Inflate builds a new view tree, while bind wraps a tree
 * that already exists. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload ends in ViewDataBinding.bind, both keyed by the layout id; overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The view model is held in
 * mDetailViewModel: subclasses implement setDetailViewModel, and getDetailViewModel reads the
 * field back.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.details.DetailsFragmentViewModel;

/**
 * Base for bindings of the fragment_details layout. The constructor takes the views in field
 * order, which FragmentDetailsBindingImpl follows.
 */
public abstract class FragmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton FABTook;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppBarLayout detailAppbar;

  @NonNull
  public final CollapsingToolbarLayout detailCollapsingToolbar;

  @NonNull
  public final Toolbar detailToolbar;

  @NonNull
  public final View dividerDetail1;

  @NonNull
  public final ImageView imageViewMedicineImageDetail;

  @NonNull
  public final NestedScrollView scrollView2;

  @NonNull
  public final TextView textViewDetailDesc;

  @NonNull
  public final TextView textViewDetailTitle;

  @Bindable
  protected DetailsFragmentViewModel mDetailViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it goes straight to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  protected FragmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton FABTook, FrameLayout adViewContainer,
      CoordinatorLayout coordinatorLayout, AppBarLayout detailAppbar,
      CollapsingToolbarLayout detailCollapsingToolbar, Toolbar detailToolbar, View dividerDetail1,
      ImageView imageViewMedicineImageDetail, NestedScrollView scrollView2,
      TextView textViewDetailDesc, TextView textViewDetailTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FABTook = FABTook;
    this.adViewContainer = adViewContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.detailAppbar = detailAppbar;
    this.detailCollapsingToolbar = detailCollapsingToolbar;
    this.detailToolbar = detailToolbar;
    this.dividerDetail1 = dividerDetail1;
    this.imageViewMedicineImageDetail = imageViewMedicineImageDetail;
    this.scrollView2 = scrollView2;
    this.textViewDetailDesc = textViewDetailDesc;
    this.textViewDetailTitle = textViewDetailTitle;
  }

  /**
   * The concrete binding for the layout decides what storing the view model does beyond assigning
   * the field.
   */
  public abstract void setDetailViewModel(@Nullable DetailsFragmentViewModel detailViewModel);

  /**
   * Returns the last view model set, or null if none has been set yet.
   */
  @Nullable
  public DetailsFragmentViewModel getDetailViewModel() {
    return mDetailViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new tree is not added
   * to it.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil, which creates the binding
    // class registered for that id; the result is returned as this base type.
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_details, null, false, component);
  }

  /**
   * Expects the root of a tree already inflated from fragment_details, because the binding is
   * looked up by that layout id.
   */
  public static FragmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is created for R.layout.fragment_details, whose bindings
    // extend this class.
    return (FragmentDetailsBinding)bind(component, view, R.layout.fragment_details);
  }
}
