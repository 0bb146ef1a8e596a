package starlight.jaehwa.three.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout-ru/fragment_calendar. Its views and bindings are those of the default layout;
 * only the static weekday header differs.
 */
public class FragmentCalendarBindingRuImpl extends FragmentCalendarBindingImpl {

    public FragmentCalendarBindingRuImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
