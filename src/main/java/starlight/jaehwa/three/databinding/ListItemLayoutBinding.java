/*
 * Declares the view fields and two bindable variables, a MedicineInfo and a RecyclerViewListener,
 * for the list_item_layout item, plus static factories that inflate or bind that layout. The
 * getters only return the stored fields. Changing either variable goes through the abstract
 * setters, which the concrete binding turns into dirty bits and a rebind. The overloads without a
 * component use DataBindingUtil's default component. Every factory ends in inflateInternal or bind
 * with R.layout.list_item_layout.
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

import starlight.jaehwa.three.database.MedicineInfo;
import starlight.jaehwa.three.utils.RecyclerViewListener;

public abstract class ListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ConstraintListItem;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final View divider3;
    @NonNull
    public final ImageView imageViewListItemIcon;
    @NonNull
    public final ImageView listItemImageViewPin;
    @NonNull
    public final TextView textViewListItemDescript;
    @NonNull
    public final TextView textviewListItemTitle;
    /**
     * The medicine item currently bound. It is null until set, and the helpers that render it
     * receive the null as it is.
     */
    @Bindable
    protected MedicineInfo mMedicineInfo;
    /**
     * Read when the card is clicked, not when views are bound. It can be null, in which case
     * ListItemLayoutBindingImpl ignores the click.
     */
    @Bindable
    protected RecyclerViewListener mClickListener;

    protected ListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout ConstraintListItem
        , androidx.cardview.widget.CardView cardView
        , View divider3
        , ImageView imageViewListItemIcon
        , ImageView listItemImageViewPin
        , TextView textViewListItemDescript
        , TextView textviewListItemTitle
    ) {
        // The subclass passes a local field count of 0, so nothing inside the variables is
        // observed. Only the setters trigger updates.
        super(_bindingComponent, _root, _localFieldCount);
        this.ConstraintListItem = ConstraintListItem;
        this.cardView = cardView;
        this.divider3 = divider3;
        this.imageViewListItemIcon = imageViewListItemIcon;
        this.listItemImageViewPin = listItemImageViewPin;
        this.textViewListItemDescript = textViewListItemDescript;
        this.textviewListItemTitle = textviewListItemTitle;
    }
    /**
     * Implementations store the value, mark it dirty and request a rebind. The icon, title,
     * description and card transition name then follow on the next pass.
     */
    public abstract void setMedicineInfo(@Nullable MedicineInfo medicineInfo);
    /**
     * In ListItemLayoutBindingImpl, this only sets a dirty bit that no view update depends on. The
     * new listener takes effect because the click callback reads the field at click time.
     */
    public abstract void setClickListener(@Nullable RecyclerViewListener ClickListener);

    @Nullable
    public MedicineInfo getMedicineInfo() {
        // Returns the stored field and is null before the first set.
        return mMedicineInfo;
    }

    @Nullable
    public RecyclerViewListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Otherwise it behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout params, and the caller, such as a
        // RecyclerView adapter, adds the view itself.
        return ViewDataBinding.<ListItemLayoutBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout params are applied to the root view.
        return ViewDataBinding.<ListItemLayoutBinding>inflateInternal(inflater, starlight.jaehwa.three.R.layout.list_item_layout, null, false, component);
    }
    public static ListItemLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from list_item_layout.
        return (ListItemLayoutBinding)bind(component, view, starlight.jaehwa.three.R.layout.list_item_layout);
    }
}
