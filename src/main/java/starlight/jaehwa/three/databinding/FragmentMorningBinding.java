/*
 * Holds typed references to the six views of the morning screen, along with static entry points
 * that create or attach a binding for R.layout.fragment_morning. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind;
 * DataBindingUtil.getDefaultComponent() is added when no component is given. The concrete subclass
 * maps the views and implements setMorningFragmentViewModel. This class only stores the views it
 * receives and returns the view model from mMorningFragmentViewModel.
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
import starlight.jaehwa.three.ui.morning.MorningFragmentViewModel;

/**
 * Base for bindings of the fragment_morning layout: the morning list, its intro, toolbar and add button.
 * The view model is stored for the layout; no expression reads it.
 */
public abstract class FragmentMorningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout IntroMorningConstraint;

  @NonNull
  public final RecyclerView RecyclerViewMorningInfo;

  @NonNull
  public final FloatingActionButton floatingActionButtonMorning;

  @NonNull
  public final ImageView imageViewMorningIntro;

  @NonNull
  public final TextView textViewMorningIntro;

  @NonNull
  public final Toolbar toolbarMorning;

  @Bindable
  protected MorningFragmentViewModel mMorningFragmentViewModel;

  /**
   * The subclass passes the views already cast, in this parameter order, and each is stored as
   * received; _localFieldCount sizes ViewDataBinding's observer slots.
   */
  protected FragmentMorningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout IntroMorningConstraint, RecyclerView RecyclerViewMorningInfo,
      FloatingActionButton floatingActionButtonMorning, ImageView imageViewMorningIntro,
      TextView textViewMorningIntro, Toolbar toolbarMorning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IntroMorningConstraint = IntroMorningConstraint;
    this.RecyclerViewMorningInfo = RecyclerViewMorningInfo;
    this.floatingActionButtonMorning = floatingActionButtonMorning;
    this.imageViewMorningIntro = imageViewMorningIntro;
    this.textViewMorningIntro = textViewMorningIntro;
    this.toolbarMorning = toolbarMorning;
  }

  /**
   * The subclass decides what assigning the view model does beyond storing the field.
   */
  public abstract void setMorningFragmentViewModel(@Nullable MorningFragmentViewModel morningFragmentViewModel);

  /**
   * Returns the last view model set, or null before any has been set.
   */
  @Nullable
  public MorningFragmentViewModel getMorningFragmentViewModel() {
    return mMorningFragmentViewModel;
  }

  /**
   * When attachToRoot is false, the new tree stays out of root but still takes root's layout
   * parameters.
   */
  @NonNull
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMorningBinding>inflateInternal(inflater, R.layout.fragment_morning, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root view has no layout parameters from a container.
   */
  @NonNull
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMorningBinding>inflateInternal(inflater, R.layout.fragment_morning, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from fragment_morning, since the binding is
   * resolved through that layout id.
   */
  public static FragmentMorningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMorningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is created for R.layout.fragment_morning.
    return (FragmentMorningBinding)bind(component, view, R.layout.fragment_morning);
  }
}
