/*
 * Holds the NumberPicker and the label TextView of dialog_interval_number_picker and offers static
 * ways to inflate that layout or bind a view already inflated from it. All inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout id, and all bind overloads end in
 * ViewDataBinding.bind. So the object returned is the subclass the mapper creates for the layout.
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
 * Binding for dialog_interval_number_picker, the snooze-length picker of the settings screen. It
 * declares no bindable variable.
 */
public abstract class DialogIntervalNumberPickerBinding extends ViewDataBinding {
    @NonNull
    public final NumberPicker IntervalNumberPicker;
    @NonNull
    public final TextView textViewTimePickerText;

    /**
     * The picker comes before the text view; DialogIntervalNumberPickerBindingImpl passes slot 2
     * and then slot 1 to match.
     */
    protected DialogIntervalNumberPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NumberPicker IntervalNumberPicker
        , TextView textViewTimePickerText
    ) {
        // Must run before the fields are assigned, because Java requires the superclass
        // constructor call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.IntervalNumberPicker = IntervalNumberPicker;
        this.textViewTimePickerText = textViewTimePickerText;
    }
    @NonNull
    public static DialogIntervalNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, read again at each call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogIntervalNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogIntervalNumberPickerBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.dialog_interval_number_picker, root, attachToRoot, component);
    }
    @NonNull
    public static DialogIntervalNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogIntervalNumberPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent and is not attached, so the caller places the
        // returned root itself, for example as a dialog's content view.
        return ViewDataBinding.<DialogIntervalNumberPickerBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.dialog_interval_number_picker, null, false, component);
    }
    public static DialogIntervalNumberPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogIntervalNumberPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that ViewDataBinding.bind returns for this layout id.
        return (DialogIntervalNumberPickerBinding)bind(component, view, starlight.jaehwa.three.R.layout.dialog_interval_number_picker);
    }
}
