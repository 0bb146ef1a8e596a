/*
 * Declares the typed view fields and the bindable CalendarWeekInfo for the list_date_with_week
 * layout, together with static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component. Every path ends in inflateInternal or bind
 * with R.layout.list_date_with_week, so the concrete binding returned is the one registered for
 * that layout. The view fields are final and set once in the constructor. Only mCalendarWeekInfo
 * changes afterwards, through the abstract setter.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import starlight.jaehwa.three.utils.CalendarWeekInfo;

public abstract class ListDateWithWeekBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout CalendarBackground;
    @NonNull
    public final androidx.cardview.widget.CardView DateCardView;
    @NonNull
    public final View dividerWeek;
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
    @NonNull
    public final TextView textViewWeek;
    @Bindable
    protected CalendarWeekInfo mCalendarWeekInfo;

    protected ListDateWithWeekBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout CalendarBackground
        , androidx.cardview.widget.CardView DateCardView
        , View dividerWeek
        , TextView textViewDateEtc
        , TextView textViewDateEvening
        , TextView textViewDateMorning
        , TextView textViewDateNoon
        , TextView textViewDateNumber
        , TextView textViewWeek
    ) {
        // _localFieldCount is the number of observable fields the subclass watches.
        // ListDateWithWeekBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view reference is stored exactly as the subclass cast it from the mapped bindings
        // array. A layout change that alters a view's type surfaces there as a ClassCastException.
        this.CalendarBackground = CalendarBackground;
        this.DateCardView = DateCardView;
        this.dividerWeek = dividerWeek;
        this.textViewDateEtc = textViewDateEtc;
        this.textViewDateEvening = textViewDateEvening;
        this.textViewDateMorning = textViewDateMorning;
        this.textViewDateNoon = textViewDateNoon;
        this.textViewDateNumber = textViewDateNumber;
        this.textViewWeek = textViewWeek;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind, so views update on the
     * next binding pass and not at once.
     */
    public abstract void setCalendarWeekInfo(@Nullable CalendarWeekInfo CalendarWeekInfo);

    @Nullable
    public CalendarWeekInfo getCalendarWeekInfo() {
        return mCalendarWeekInfo;
    }

    @NonNull
    public static ListDateWithWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but uses the default component, which is null unless the
        // app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListDateWithWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout params, and the caller must add the view itself.
        return ViewDataBinding.<ListDateWithWeekBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_date_with_week, root, attachToRoot, component);
    }
    @NonNull
    public static ListDateWithWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListDateWithWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params apply, and the view is never
        // attached.
        return ViewDataBinding.<ListDateWithWeekBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_date_with_week, null, false, component);
    }
    public static ListDateWithWeekBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListDateWithWeekBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_date_with_week.
        return (ListDateWithWeekBinding)bind(component, view, starlight.jaehwa.three.R.layout.list_date_with_week);
    }
}
