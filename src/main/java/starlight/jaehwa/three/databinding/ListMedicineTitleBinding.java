/*
 * Holds the single title TextView of the list_medicine_title layout and provides static factories
 * that inflate it or bind an existing view to it. No variables are declared, so the layout has
 * nothing to set or observe. The overloads without a component use DataBindingUtil's default
 * component. Every path ends in inflateInternal or bind with R.layout.list_medicine_title.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Has no bindable variables, so callers fill textViewMedicineTitle directly.
 */
public abstract class ListMedicineTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textViewMedicineTitle;

    protected ListMedicineTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textViewMedicineTitle
    ) {
        // The local field count passed up is the number of observed fields the concrete binding
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Set once and final, so the reference stays valid for the binding's lifetime.
        this.textViewMedicineTitle = textViewMedicineTitle;
    }
    @NonNull
    public static ListMedicineTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the overload that takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListMedicineTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params for the inflated view.
        return ViewDataBinding.<ListMedicineTitleBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_medicine_title, root, attachToRoot, component);
    }
    @NonNull
    public static ListMedicineTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListMedicineTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so no parent layout params are applied and the view stays detached.
        return ViewDataBinding.<ListMedicineTitleBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_medicine_title, null, false, component);
    }
    public static ListMedicineTitleBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListMedicineTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from list_medicine_title.
        return (ListMedicineTitleBinding)bind(component, view, starlight.jaehwa.three.R.layout.list_medicine_title);
    }
}
