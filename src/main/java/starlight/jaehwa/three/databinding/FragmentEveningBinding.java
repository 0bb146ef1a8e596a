/*
 * Holds typed references to the six views of the evening screen, along with static entry points
 * that create or attach a binding for R.layout.fragment_evening. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads end in ViewDataBinding.bind;
 * DataBindingUtil.getDefaultComponent() is added when no component is given. The concrete subclass
 * maps the views and implements setEveningFragmentViewModel. This class only stores the views it
 * is handed and returns the view model from mEveningFragmentViewModel.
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
import starlight.jaehwa.three.ui.evening.EveningFragmentViewModel;

/**
 * Base for bindings of the fragment_evening layout: the evening list, its intro, toolbar and add button.
 * The view model is stored for the layout; no expression reads it.
 */
public abstract class FragmentEveningBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout IntroEveningConstraint;

  @NonNull
  public final RecyclerView RecyclerViewEveningInfo;

  @NonNull
  public final FloatingActionButton floatingActionButtonEvening;

  @NonNull
  public final ImageView imageViewEveningIntro;

  @NonNull
  public final TextView textViewEveningIntro;

  @NonNull
  public final Toolbar toolbarEvening;

  @Bindable
  protected EveningFragmentViewModel mEveningFragmentViewModel;

  /**
   * The subclass passes the views already cast, in this parameter order, and each is stored as
   * received; _localFieldCount sizes ViewDataBinding's observer slots.
   */
  protected FragmentEveningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout IntroEveningConstraint, RecyclerView RecyclerViewEveningInfo,
      FloatingActionButton floatingActionButtonEvening, ImageView imageViewEveningIntro,
      TextView textViewEveningIntro, Toolbar toolbarEvening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.IntroEveningConstraint = IntroEveningConstraint;
    this.RecyclerViewEveningInfo = RecyclerViewEveningInfo;
    this.floatingActionButtonEvening = floatingActionButtonEvening;
    this.imageViewEveningIntro = imageViewEveningIntro;
    this.textViewEveningIntro = textViewEveningIntro;
    this.toolbarEvening = toolbarEvening;
  }

  /**
   * The subclass decides what assigning the view model does beyond storing the field.
   */
  public abstract void setEveningFragmentViewModel(@Nullable EveningFragmentViewModel eveningFragmentViewModel);

  /**
   * Returns the last view model set, or null before any has been set.
   */
  @Nullable
  public EveningFragmentViewModel getEveningFragmentViewModel() {
    return mEveningFragmentViewModel;
  }

  /**
   * When attachToRoot is false, the new tree stays out of root but still takes root's layout
   * parameters.
   */
  @NonNull
  public static FragmentEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEveningBinding>inflateInternal(inflater, R.layout.fragment_evening, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root view has no layout parameters from a container.
   */
  @NonNull
  public static FragmentEveningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEveningBinding>inflateInternal(inflater, R.layout.fragment_evening, null, false, component);
  }

  /**
   * Expects the root view of a tree already inflated from fragment_evening, since the binding is
   * resolved through that layout id.
   */
  public static FragmentEveningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEveningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is created for R.layout.fragment_evening.
    return (FragmentEveningBinding)bind(component, view, R.layout.fragment_evening);
  }
}
