/*
 * Holds the twelve id-mapped views of fragment_add_medicine and its one bindable variable, an
 * AddMedicineFragmentViewModel, and offers static inflate and bind entry points for that layout.
 * The views are fixed at construction. The view model lives in mAddMedicineFragmentViewModel: a
 * subclass supplies the abstract setter, and the getter reads the field back. Every inflate
 * overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, so callers get the subclass registered for the layout.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.addmedicine.AddMedicineFragmentViewModel;

/**
 * Base for bindings of the fragment_add_medicine layout: the photo, the name and description
 * fields, the four time chips and the OK and cancel buttons.
 */
public abstract class FragmentAddMedicineBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView addScrollView;

  @NonNull
  public final MaterialButton buttonAddMedicineCancel;

  @NonNull
  public final MaterialButton buttonAddMedicineOK;

  @NonNull
  public final Chip chipEtc;

  @NonNull
  public final Chip chipEvening;

  @NonNull
  public final Chip chipMorning;

  @NonNull
  public final Chip chipNoon;

  @NonNull
  public final TextInputLayout outlinedTextFieldMedicineDesc;

  @NonNull
  public final TextInputLayout outlinedTextFieldMedicineName;

  @NonNull
  public final ImageView takeApicture;

  @NonNull
  public final TextInputEditText textinputMedicineDesc;

  @NonNull
  public final TextInputEditText textinputMedicineName;

  /**
   * Its buttonEnable LiveData turns the OK button on and off.
   */
  @Bindable
  protected AddMedicineFragmentViewModel mAddMedicineFragmentViewModel;

  /**
   * The twelve views come in alphabetical field order, and the subclass must pass them in this
   * order with these types; _localFieldCount tells ViewDataBinding how many observable slots it
   * tracks.
   */
  protected FragmentAddMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView addScrollView, MaterialButton buttonAddMedicineCancel,
      MaterialButton buttonAddMedicineOK, Chip chipEtc, Chip chipEvening, Chip chipMorning,
      Chip chipNoon, TextInputLayout outlinedTextFieldMedicineDesc,
      TextInputLayout outlinedTextFieldMedicineName, ImageView takeApicture,
      TextInputEditText textinputMedicineDesc, TextInputEditText textinputMedicineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScrollView = addScrollView;
    this.buttonAddMedicineCancel = buttonAddMedicineCancel;
    this.buttonAddMedicineOK = buttonAddMedicineOK;
    this.chipEtc = chipEtc;
    this.chipEvening = chipEvening;
    this.chipMorning = chipMorning;
    this.chipNoon = chipNoon;
    this.outlinedTextFieldMedicineDesc = outlinedTextFieldMedicineDesc;
    this.outlinedTextFieldMedicineName = outlinedTextFieldMedicineName;
    this.takeApicture = takeApicture;
    this.textinputMedicineDesc = textinputMedicineDesc;
    this.textinputMedicineName = textinputMedicineName;
  }

  /**
   * Implemented by the subclass and accepts null; in BR this variable's id is
   * addMedicineFragmentViewModel, value 1.
   */
  public abstract void setAddMedicineFragmentViewModel(@Nullable AddMedicineFragmentViewModel addMedicineFragmentViewModel);

  @Nullable
  public AddMedicineFragmentViewModel getAddMedicineFragmentViewModel() {
    // Stays null until a view model is stored in the field.
    return mAddMedicineFragmentViewModel;
  }

  @NonNull
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, read at each call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentAddMedicineBinding>inflateInternal(inflater, R.layout.fragment_add_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and does not attach, so the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.<FragmentAddMedicineBinding>inflateInternal(inflater, R.layout.fragment_add_medicine, null, false, component);
  }

  public static FragmentAddMedicineBinding bind(@NonNull View view) {
    // Expects a view that was inflated from fragment_add_medicine.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the untyped result of ViewDataBinding.bind for this layout id.
    return (FragmentAddMedicineBinding)bind(component, view, R.layout.fragment_add_medicine);
  }
}
