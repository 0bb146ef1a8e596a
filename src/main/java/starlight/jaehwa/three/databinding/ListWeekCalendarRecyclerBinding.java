/*
 * Holds the single RecyclerView of the list_week_calendar_recycler layout and provides static
 * factories to inflate that layout or bind an existing view. The binding declares no variables, so
 * the caller drives the list directly through the exposed RecyclerView field. Every factory path
 * ends in inflateInternal or bind with R.layout.list_week_calendar_recycler. The overloads without
 * a component use DataBindingUtil's default component.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWeekCalendarRecyclerBinding extends ViewDataBinding {
    /**
     * Final, and set once in the constructor from the view the concrete binding mapped for this
     * layout.
     */
    @NonNull
    public final RecyclerView listWeenCalendar;

    protected ListWeekCalendarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listWeenCalendar
    ) {
        // The local field count passed up is the number of observed fields the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.listWeenCalendar = listWeenCalendar;
    }
    @NonNull
    public static ListWeekCalendarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListWeekCalendarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. With false, root only supplies
        // layout params.
        return ViewDataBinding.<ListWeekCalendarRecyclerBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_week_calendar_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static ListWeekCalendarRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListWeekCalendarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the view.
        return ViewDataBinding.<ListWeekCalendarRecyclerBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_week_calendar_recycler, null, false, component);
    }
    public static ListWeekCalendarRecyclerBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListWeekCalendarRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_week_calendar_recycler.
        return (ListWeekCalendarRecyclerBinding)bind(component, view, starlight.jaehwa.three.R.layout.list_week_calendar_recycler);
    }
}
