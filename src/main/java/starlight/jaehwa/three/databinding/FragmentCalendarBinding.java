/*
 * Declares the typed views of the fragment_calendar layout, with the view model property and the
 * static inflate and bind factories. Those views are the calendar RecyclerView, three ImageViews
 * and the year-month TextView. The factories without a component argument delegate to deprecated
 * overloads that pass DataBindingUtil's default component. Those overloads inflate or bind
 * R.layout.fragment_calendar and return the concrete subclass the library picks for the inflated
 * layout. Subclasses pass the found views through the protected constructor and implement
 * setViewModel.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.mycalendar.CalendarFragmentViewModel;

/**
 * Holds every view with an id in fragment_calendar, plus the view model they show. All 22 folder
 * variants of the layout carry the same ids; they differ only in the order of the weekday header.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView CalendarRecycler;

  @NonNull
  public final ImageView imageViewCalendarBefore;

  @NonNull
  public final ImageView imageViewCalendarClose;

  @NonNull
  public final ImageView imageViewCalendarNext;

  @NonNull
  public final TextView textViewYearAndMonth;

  @Bindable
  protected CalendarFragmentViewModel mViewModel;

  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView CalendarRecycler, ImageView imageViewCalendarBefore,
      ImageView imageViewCalendarClose, ImageView imageViewCalendarNext,
      TextView textViewYearAndMonth) {
    // _localFieldCount tells the base class how many observed fields to track; the default
    // calendar subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.CalendarRecycler = CalendarRecycler;
    this.imageViewCalendarBefore = imageViewCalendarBefore;
    this.imageViewCalendarClose = imageViewCalendarClose;
    this.imageViewCalendarNext = imageViewCalendarNext;
    this.textViewYearAndMonth = textViewYearAndMonth;
  }

  public abstract void setViewModel(@Nullable CalendarFragmentViewModel viewModel);

  @Nullable
  public CalendarFragmentViewModel getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated view. With attachToRoot true, the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root element are not applied.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  public static FragmentCalendarBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_calendar, whose tag identifies the binding
    // class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The root tag picks the variant class, so this works for a root from any folder.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
