package androidx.databinding;

/**
 * Empty: every @BindingAdapter of the app is a static function, so no component supplies instances.
 */
public interface DataBindingComponent {
}
