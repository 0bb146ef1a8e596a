/*
 * Provides the typed handle for the R.layout.list_date layout. It holds seven view fields, set
 * once by a subclass constructor, and a bindable CalendarInfo that a subclass stores through
 * setCalendarInfo. The static inflate and bind methods pass the list_date id to ViewDataBinding,
 * which returns the concrete subclass. Callers inflate or bind a view first, then set the
 * CalendarInfo.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.utils.CalendarInfo;

public abstract class ListDateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout CalendarBackground;

  @NonNull
  public final CardView DateCardView;

  @NonNull
  public final TextView textViewDateEtc;

  @NonNull
  public final TextView textViewDateEvening;

  @NonNull
  public final TextView textViewDateMorning;

  @NonNull
  public final TextView textViewDateNoon;

  @NonNull
  public final TextView textViewDateNumber;

  /**
   * Returned as last set by getCalendarInfo, and null until setCalendarInfo is called.
   */
  @Bindable
  protected CalendarInfo mCalendarInfo;

  /**
   * _localFieldCount comes from the subclass and sizes the base class's table of observed values.
   */
  protected ListDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout CalendarBackground, CardView DateCardView, TextView textViewDateEtc,
      TextView textViewDateEvening, TextView textViewDateMorning, TextView textViewDateNoon,
      TextView textViewDateNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CalendarBackground = CalendarBackground;
    this.DateCardView = DateCardView;
    this.textViewDateEtc = textViewDateEtc;
    this.textViewDateEvening = textViewDateEvening;
    this.textViewDateMorning = textViewDateMorning;
    this.textViewDateNoon = textViewDateNoon;
    this.textViewDateNumber = textViewDateNumber;
  }

  /**
   * Implementations decide which views the CalendarInfo updates and when.
   */
  public abstract void setCalendarInfo(@Nullable CalendarInfo calendarInfo);

  @Nullable
  public CalendarInfo getCalendarInfo() {
    return mCalendarInfo;
  }

  @NonNull
  public static ListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for callers that use none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; with false, root supplies only layout
    // parameters.
    return ViewDataBinding.<ListDateBinding>inflateInternal(inflater, R.layout.list_date, root, attachToRoot, component);
  }

  @NonNull
  public static ListDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<ListDateBinding>inflateInternal(inflater, R.layout.list_date, null, false, component);
  }

  public static ListDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a list_date tree.
    return (ListDateBinding)bind(component, view, R.layout.list_date);
  }
}
