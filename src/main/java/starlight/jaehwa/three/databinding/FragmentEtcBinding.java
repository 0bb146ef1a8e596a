package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.etc.EtcFragmentViewModel;

/**
 * The Class FragmentEtcBinding.
 */
public abstract class FragmentEtcBinding extends ViewDataBinding {
  // Views
  
  /** The Intro etc constraint. */
  @NonNull
  public final ConstraintLayout IntroEtcConstraint;

  /** The Recycler view etc info. */
  @NonNull
  public final RecyclerView RecyclerViewEtcInfo;

  /** The detail appbar. */
  @NonNull
  public final AppBarLayout detailAppbar;

  /** The floating action button etc. */
  @NonNull
  public final FloatingActionButton floatingActionButtonEtc;

  /** The image view etc intro. */
  @NonNull
  public final ImageView imageViewEtcIntro;

  /** The text view etc intro. */
  @NonNull
  public final TextView textViewEtcIntro;

  /** The toolbar etc. */
  @NonNull
  public final Toolbar toolbarEtc;

  // Variables
  
  /** The m etc fragment view model. */
  @Bindable
  protected EtcFragmentViewModel mEtcFragmentViewModel;

  /**
   * Instantiates a new fragment etc binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param _localFieldCount the local field count
   * @param IntroEtcConstraint the intro etc constraint
   * @param RecyclerViewEtcInfo the recycler view etc info
   * @param detailAppbar the detail appbar
   * @param floatingActionButtonEtc the floating action button etc
   * @param imageViewEtcIntro the image view etc intro
   * @param textViewEtcIntro the text view etc intro
   * @param toolbarEtc the toolbar etc
   */
  protected FragmentEtcBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout IntroEtcConstraint
      , RecyclerView RecyclerViewEtcInfo
      , AppBarLayout detailAppbar
      , FloatingActionButton floatingActionButtonEtc
      , ImageView imageViewEtcIntro
      , TextView textViewEtcIntro
      , Toolbar toolbarEtc
      ) {
    // _localFieldCount is the number of observables the subclass watches; FragmentEtcBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.IntroEtcConstraint = IntroEtcConstraint;
    this.RecyclerViewEtcInfo = RecyclerViewEtcInfo;
    this.detailAppbar = detailAppbar;
    this.floatingActionButtonEtc = floatingActionButtonEtc;
    this.imageViewEtcIntro = imageViewEtcIntro;
    this.textViewEtcIntro = textViewEtcIntro;
    this.toolbarEtc = toolbarEtc;
  }

  /**
   * Gets the etc fragment view model.
   *
   * @return the etc fragment view model
   */
  @Nullable
  public EtcFragmentViewModel getEtcFragmentViewModel() {
    // Returns null until setEtcFragmentViewModel has been called.
    return mEtcFragmentViewModel;
  }

  /**
   * Sets the etc fragment view model.
   *
   * @param EtcFragmentViewModel the new etc fragment view model
   */
  public abstract void setEtcFragmentViewModel(@Nullable EtcFragmentViewModel EtcFragmentViewModel);

  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @return the fragment etc binding
   */
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. The overloads that take a component remain for callers
    // that supply their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param root the root
   * @param attachToRoot the attach to root
   * @param component the component
   * @return the fragment etc binding
   */
  @NonNull
  @Deprecated
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. The binding object is returned
    // in both cases.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, root, attachToRoot, component);
  }
  
  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @return the fragment etc binding
   */
  @NonNull
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Inflate.
   *
   * @param inflater the inflater
   * @param component the component
   * @return the fragment etc binding
   */
  @NonNull
  @Deprecated
  public static FragmentEtcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_ attributes from XML are not applied to any container.
    return ViewDataBinding.<FragmentEtcBinding>inflateInternal(inflater, R.layout.fragment_etc, null, false, component);
  }
  
  /**
   * Bind.
   *
   * @param view the view
   * @return the fragment etc binding
   */
  @NonNull
  public static FragmentEtcBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_etc, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  /**
   * Bind.
   *
   * @param view the view
   * @param component the component
   * @return the fragment etc binding
   */
  @NonNull
  @Deprecated
  public static FragmentEtcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for the view, and the cast relies on that
    // being fragment_etc's binding.
    return (FragmentEtcBinding)bind(component, view, R.layout.fragment_etc);
  }
}
