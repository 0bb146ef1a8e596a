/*
 * Holds typed references to the six views of the noon screen, along with static entry points that
 * create or attach a binding for R.layout.fragment_noon. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind;
 * DataBindingUtil.getDefaultComponent() is added when no component is given. The concrete subclass
 * maps the views and implements setNoonFragmentViewModel. This class stores the views and returns
 * the view model from mNoonFragmentViewModel.
 */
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.noon.NoonFragmentViewModel;

/**
 * Base for bindings of the fragment_noon layout: the noon list, its intro, toolbar and add button.
 * The view model is stored for the layout; no expression reads it.
 */
public abstract class FragmentNoonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout IntroNoonConstraint;

  @NonNull
  public final RecyclerView RecyclerViewNoonInfo;

  @NonNull
  public final FloatingActionButton floatingActionButtonNoon;

  @NonNull
  public final ImageView imageViewNoonIntro;

  @NonNull
  public final TextView textViewNoonIntro;

  @NonNull
  public final Toolbar toolbarNoon;

  @Bindable
  protected NoonFragmentViewModel mNoonFragmentViewModel;

  /**
   * The subclass passes the views already cast, in this parameter order, and each is stored as
   * received; _localFieldCount sizes ViewDataBinding's observer slots.
   */
  protected FragmentNoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout IntroNoonConstraint, RecyclerView RecyclerViewNoonInfo,
      FloatingActionButton floatingActionButtonNoon, ImageView imageViewNoonIntro,
      TextView textViewNoonIntro, Toolbar toolbarNoon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IntroNoonConstraint = IntroNoonConstraint;
    this.RecyclerViewNoonInfo = RecyclerViewNoonInfo;
    this.floatingActionButtonNoon = floatingActionButtonNoon;
    this.imageViewNoonIntro = imageViewNoonIntro;
    this.textViewNoonIntro = textViewNoonIntro;
    this.toolbarNoon = toolbarNoon;
  }

  /**
   * The subclass decides what assigning the view model does beyond storing the field.
   */
  public abstract void setNoonFragmentViewModel(@Nullable NoonFragmentViewModel noonFragmentViewModel);

  /**
   * Returns the last view model set, or null before any has been set.
   */
  @Nullable
  public NoonFragmentViewModel getNoonFragmentViewModel() {
    return mNoonFragmentViewModel;
  }

  /**
   * When attachToRoot is false, the new tree stays out of root but still takes root's layout
   * parameters.
   */
  @NonNull
  public static FragmentNoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoonBinding>inflateInternal(inflater, R.layout.fragment_noon, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root view has no layout parameters from a container.
   */
  @NonNull
  public static FragmentNoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoonBinding>inflateInternal(inflater, R.layout.fragment_noon, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from fragment_noon, since the binding is
   * resolved through that layout id.
   */
  public static FragmentNoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is created for R.layout.fragment_noon.
    return (FragmentNoonBinding)bind(component, view, R.layout.fragment_noon);
  }
}
