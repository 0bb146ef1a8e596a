/*
 * Declares the typed view fields of the fragment_archive_list layout and the static factories that
 * create or attach its binding. The inflate and bind overloads without a component forward to
 * their deprecated counterparts, passing DataBindingUtil's default component. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_archive_list and cast the
 * result to this type. A concrete subclass passes the views it looked up to the protected
 * constructor, which stores them in final fields, and it implements the view model setter.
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

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.archivelist.ArchiveListFragmentViewModel;

/**
 * Base for bindings of the fragment_archive_list layout: the archive list, its intro and toolbar.
 * The view model is stored for the layout; no expression reads it.
 */
public abstract class FragmentArchiveListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout IntroArchiveConstraint;

  @NonNull
  public final RecyclerView RecyclerViewArchiveListInfo;

  @NonNull
  public final ImageView imageViewArchiveIntro;

  @NonNull
  public final TextView textViewArchiveIntro;

  @NonNull
  public final Toolbar toolbarArchiveList;

  @Bindable
  protected ArchiveListFragmentViewModel mArchiveListFragmentViewModel;

  protected FragmentArchiveListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout IntroArchiveConstraint, RecyclerView RecyclerViewArchiveListInfo,
      ImageView imageViewArchiveIntro, TextView textViewArchiveIntro, Toolbar toolbarArchiveList) {
    // _localFieldCount is how many observable fields the subclass watches; the archive subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.IntroArchiveConstraint = IntroArchiveConstraint;
    this.RecyclerViewArchiveListInfo = RecyclerViewArchiveListInfo;
    this.imageViewArchiveIntro = imageViewArchiveIntro;
    this.textViewArchiveIntro = textViewArchiveIntro;
    this.toolbarArchiveList = toolbarArchiveList;
  }

  public abstract void setArchiveListFragmentViewModel(@Nullable ArchiveListFragmentViewModel archiveListFragmentViewModel);

  @Nullable
  public ArchiveListFragmentViewModel getArchiveListFragmentViewModel() {
    // Returns whatever the setter last stored, or null before the first call.
    return mArchiveListFragmentViewModel;
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view. With attachToRoot true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding is the subclass the library creates for this layout id, so the cast
    // target must match it.
    return ViewDataBinding.<FragmentArchiveListBinding>inflateInternal(inflater, R.layout.fragment_archive_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root element are not applied.
    return ViewDataBinding.<FragmentArchiveListBinding>inflateInternal(inflater, R.layout.fragment_archive_list, null, false, component);
  }

  public static FragmentArchiveListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentArchiveListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_archive_list, since the binding is found
    // through that root's tag.
    return (FragmentArchiveListBinding)bind(component, view, R.layout.fragment_archive_list);
  }
}
