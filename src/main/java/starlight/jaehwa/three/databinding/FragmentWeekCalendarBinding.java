/*
 * Provides the typed handle for the week calendar layout R.layout.fragment_week_calendar. Each
 * public final field holds one view from that tree and is set once by the subclass constructor.
 * mViewModel holds the WeekCalendarFragmentViewModel that the subclass reads when it refreshes the
 * month and week texts. The static inflate and bind methods pass the layout id to ViewDataBinding,
 * which builds or looks up the tree and returns the concrete subclass. Callers inflate or bind
 * first, then call setViewModel so the texts follow the view model.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.weekcalendar.WeekCalendarFragmentViewModel;

public abstract class FragmentWeekCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView CalendarRecycler;

  @NonNull
  public final AppBarLayout appbarWeekCalendar;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageViewCalendarBefore;

  @NonNull
  public final ImageView imageViewCalendarClose;

  @NonNull
  public final ImageView imageViewCalendarNext;

  @NonNull
  public final ImageView imageViewWeekCalendarAppImage;

  /**
   * Receives the month text, which the subclass formats from the view model's month value.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout textViewMonthAndWeek;

  @NonNull
  public final TextView textViewWeekCalendarEmptyMedicine;

  @NonNull
  public final TextView textViewWeekCalendarName;

  @NonNull
  public final ConstraintLayout weekCalendarConstraintLayoutTitle;

  /**
   * Receives the week text, which the subclass formats from the view model's week value.
   */
  @NonNull
  public final TextView weekCalendarTextViewWeek;

  /**
   * Assigned only through the subclass's setViewModel, which also marks it dirty, so getViewModel
   * returns the last value set, or null before any call.
   */
  @Bindable
  protected WeekCalendarFragmentViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed values; the subclass passes 2, one
   * slot for the month LiveData and one for the week LiveData.
   */
  protected FragmentWeekCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView CalendarRecycler, AppBarLayout appbarWeekCalendar, Guideline guideline2,
      Guideline guideline3, ImageView imageViewCalendarBefore, ImageView imageViewCalendarClose,
      ImageView imageViewCalendarNext, ImageView imageViewWeekCalendarAppImage, TextView textView,
      ConstraintLayout textViewMonthAndWeek, TextView textViewWeekCalendarEmptyMedicine,
      TextView textViewWeekCalendarName, ConstraintLayout weekCalendarConstraintLayoutTitle,
      TextView weekCalendarTextViewWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CalendarRecycler = CalendarRecycler;
    this.appbarWeekCalendar = appbarWeekCalendar;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageViewCalendarBefore = imageViewCalendarBefore;
    this.imageViewCalendarClose = imageViewCalendarClose;
    this.imageViewCalendarNext = imageViewCalendarNext;
    this.imageViewWeekCalendarAppImage = imageViewWeekCalendarAppImage;
    this.textView = textView;
    this.textViewMonthAndWeek = textViewMonthAndWeek;
    this.textViewWeekCalendarEmptyMedicine = textViewWeekCalendarEmptyMedicine;
    this.textViewWeekCalendarName = textViewWeekCalendarName;
    this.weekCalendarConstraintLayoutTitle = weekCalendarConstraintLayoutTitle;
    this.weekCalendarTextViewWeek = weekCalendarTextViewWeek;
  }

  /**
   * Implementations store the view model, flag both texts for refresh and schedule a rebind; with
   * null, both texts fall back to the zero plural form.
   */
  public abstract void setViewModel(@Nullable WeekCalendarFragmentViewModel viewModel);

  @Nullable
  public WeekCalendarFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component for callers that set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWeekCalendarBinding>inflateInternal(inflater, R.layout.fragment_week_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentWeekCalendarBinding>inflateInternal(inflater, R.layout.fragment_week_calendar, null, false, component);
  }

  public static FragmentWeekCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by the layout id; the cast expects view to be the root of a
    // fragment_week_calendar tree.
    return (FragmentWeekCalendarBinding)bind(component, view, R.layout.fragment_week_calendar);
  }
}
