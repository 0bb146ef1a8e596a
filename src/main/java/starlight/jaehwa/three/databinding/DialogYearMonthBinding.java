/*
 * Holds the month and year NumberPickers and the description TextView of dialog_year_month, and
 * provides static inflate and bind entry points for that layout. Each overload settles on a
 * component and delegates to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_year_month. So the returned object is the subclass made for that layout id.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for dialog_year_month, the year and month picker of the monthly calendar. It declares no
 * bindable variable.
 */
public abstract class DialogYearMonthBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker dialogYearMonthMonth;
    @NonNull
    public final NumberPicker dialogYearMonthYear;
    @NonNull
    public final TextView textViewNumberPickDescription;

    /**
     * The parameter order is month, year, description, and the subclass passes slots 3, 2 and 1 in
     * that order. Both pickers share a type, so a swapped index would not fail at run time; it
     * would silently swap the two fields.
     */
    protected DialogYearMonthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberPicker dialogYearMonthMonth
        , NumberPicker dialogYearMonthYear
        , TextView textViewNumberPickDescription
    ) {
        // Runs first, before any final field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogYearMonthMonth = dialogYearMonthMonth;
        this.dialogYearMonthYear = dialogYearMonthYear;
        this.textViewNumberPickDescription = textViewNumberPickDescription;
    }
    @NonNull
    public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component comes from DataBindingUtil's default at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root is used
        // only for layout parameters.
        return ViewDataBinding.<DialogYearMonthBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.dialog_year_month, root, attachToRoot, component);
    }
    @NonNull
    public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogYearMonthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the caller attaches the returned root itself.
        return ViewDataBinding.<DialogYearMonthBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.dialog_year_month, null, false, component);
    }
    public static DialogYearMonthBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogYearMonthBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the untyped binding that ViewDataBinding.bind returns for dialog_year_month.
        return (DialogYearMonthBinding)bind(component, view, starlight.jaehwa.three.R.layout.dialog_year_month);
    }
}
