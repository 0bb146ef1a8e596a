/*
 * Holds typed, final references to the views of R.layout.fragment_settings and a bindable
 * SettingsFragmentViewModel slot, and leaves setViewModel to the concrete subclass, which fills
 * the views from the view model. Callers get an instance through the inflate overloads or through
 * bind. Every inflate overload ends in ViewDataBinding.inflateInternal with the settings layout
 * id. bind is for a view that is already inflated. The constructor only stores the views it is
 * given, so a subclass must find them and pass them in the declared parameter order. getViewModel
 * returns whatever setViewModel last stored.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.ui.settings.SettingsFragmentViewModel;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * These four switches sit beside the textViewSettingsFull* labels. No binding expression in
   * FragmentSettingsBindingImpl writes to them, so any listener or checked state has to be set by
   * the code that holds the binding.
   */
  @NonNull
  public final SwitchCompat SwitchSettingsFullEtc;

  @NonNull
  public final SwitchCompat SwitchSettingsFullEvening;

  @NonNull
  public final SwitchCompat SwitchSettingsFullMorning;

  @NonNull
  public final SwitchCompat SwitchSettingsFullNoon;

  /**
   * The dividers are typed as plain View, so only View methods can be used on them without a cast.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final View dividerEtc;

  @NonNull
  public final View dividerEtc2;

  @NonNull
  public final View dividerEvening;

  @NonNull
  public final View dividerEvening2;

  @NonNull
  public final View dividerMorning;

  @NonNull
  public final View dividerNoon;

  @NonNull
  public final View dividerNoon2;

  @NonNull
  public final View dividerSettings;

  @NonNull
  public final ImageView imageViewEtc;

  @NonNull
  public final ImageView imageViewEvening;

  @NonNull
  public final ImageView imageViewMorning;

  @NonNull
  public final ImageView imageViewNoon;

  @NonNull
  public final ImageView imageViewSettingsBack;

  @NonNull
  public final TextView settingsTextViewTranslation;

  /**
   * Only the *IntervalTime text views are filled by FragmentSettingsBindingImpl, from the view
   * model's current Today value; the *Interval views next to them keep whatever the layout gives
   * them.
   */
  @NonNull
  public final TextView textViewEtcInterval;

  @NonNull
  public final TextView textViewEtcIntervalTime;

  @NonNull
  public final TextView textViewEveningInterval;

  @NonNull
  public final TextView textViewEveningIntervalTime;

  @NonNull
  public final TextView textViewMorningInterval;

  @NonNull
  public final TextView textViewMorningIntervalTime;

  @NonNull
  public final TextView textViewNoonInterval;

  @NonNull
  public final TextView textViewNoonIntervalTime;

  @NonNull
  public final TextView textViewSettingsEtc;

  /**
   * The Morning, Noon, Evening and Etc *Time views get their alarm times from BindingUtilsKt in
   * FragmentSettingsBindingImpl, which passes a null Today when there is no view model or no value
   * yet.
   */
  @NonNull
  public final TextView textViewSettingsEtcTime;

  @NonNull
  public final TextView textViewSettingsEtcTitle;

  @NonNull
  public final TextView textViewSettingsEvening;

  @NonNull
  public final TextView textViewSettingsEveningTime;

  @NonNull
  public final TextView textViewSettingsEveningTitle;

  @NonNull
  public final TextView textViewSettingsFullEtc;

  @NonNull
  public final TextView textViewSettingsFullEvening;

  @NonNull
  public final TextView textViewSettingsFullMorning;

  @NonNull
  public final TextView textViewSettingsFullNoon;

  /**
   * The visibility of this view follows the view model's visibleGDPR value: VISIBLE when it is
   * true, GONE when it is false or null.
   */
  @NonNull
  public final TextView textViewSettingsGDPR;

  @NonNull
  public final TextView textViewSettingsMorning;

  @NonNull
  public final TextView textViewSettingsMorningTime;

  @NonNull
  public final TextView textViewSettingsMorningTitle;

  @NonNull
  public final TextView textViewSettingsNight;

  @NonNull
  public final TextView textViewSettingsNoon;

  @NonNull
  public final TextView textViewSettingsNoonTime;

  @NonNull
  public final TextView textViewSettingsNoonTitle;

  @NonNull
  public final TextView textViewSettingsNotification;

  @NonNull
  public final TextView textViewSettingsTitle;

  /**
   * Stays null until setViewModel runs. It is protected so the subclass can assign it before it
   * marks its bindings dirty.
   */
  @Bindable
  protected SettingsFragmentViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve;
   * FragmentSettingsBindingImpl passes 2, one for each LiveData it watches. Each view parameter
   * must line up with the field of the same name, because the constructor only assigns them.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat SwitchSettingsFullEtc, SwitchCompat SwitchSettingsFullEvening,
      SwitchCompat SwitchSettingsFullMorning, SwitchCompat SwitchSettingsFullNoon, View divider5,
      View dividerEtc, View dividerEtc2, View dividerEvening, View dividerEvening2,
      View dividerMorning, View dividerNoon, View dividerNoon2, View dividerSettings,
      ImageView imageViewEtc, ImageView imageViewEvening, ImageView imageViewMorning,
      ImageView imageViewNoon, ImageView imageViewSettingsBack,
      TextView settingsTextViewTranslation, TextView textViewEtcInterval,
      TextView textViewEtcIntervalTime, TextView textViewEveningInterval,
      TextView textViewEveningIntervalTime, TextView textViewMorningInterval,
      TextView textViewMorningIntervalTime, TextView textViewNoonInterval,
      TextView textViewNoonIntervalTime, TextView textViewSettingsEtc,
      TextView textViewSettingsEtcTime, TextView textViewSettingsEtcTitle,
      TextView textViewSettingsEvening, TextView textViewSettingsEveningTime,
      TextView textViewSettingsEveningTitle, TextView textViewSettingsFullEtc,
      TextView textViewSettingsFullEvening, TextView textViewSettingsFullMorning,
      TextView textViewSettingsFullNoon, TextView textViewSettingsGDPR,
      TextView textViewSettingsMorning, TextView textViewSettingsMorningTime,
      TextView textViewSettingsMorningTitle, TextView textViewSettingsNight,
      TextView textViewSettingsNoon, TextView textViewSettingsNoonTime,
      TextView textViewSettingsNoonTitle, TextView textViewSettingsNotification,
      TextView textViewSettingsTitle) {
    // The base constructor has to run first, as Java requires, so the root view and binding
    // component are in place before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.SwitchSettingsFullEtc = SwitchSettingsFullEtc;
    this.SwitchSettingsFullEvening = SwitchSettingsFullEvening;
    this.SwitchSettingsFullMorning = SwitchSettingsFullMorning;
    this.SwitchSettingsFullNoon = SwitchSettingsFullNoon;
    this.divider5 = divider5;
    this.dividerEtc = dividerEtc;
    this.dividerEtc2 = dividerEtc2;
    this.dividerEvening = dividerEvening;
    this.dividerEvening2 = dividerEvening2;
    this.dividerMorning = dividerMorning;
    this.dividerNoon = dividerNoon;
    this.dividerNoon2 = dividerNoon2;
    this.dividerSettings = dividerSettings;
    this.imageViewEtc = imageViewEtc;
    this.imageViewEvening = imageViewEvening;
    this.imageViewMorning = imageViewMorning;
    this.imageViewNoon = imageViewNoon;
    this.imageViewSettingsBack = imageViewSettingsBack;
    this.settingsTextViewTranslation = settingsTextViewTranslation;
    this.textViewEtcInterval = textViewEtcInterval;
    this.textViewEtcIntervalTime = textViewEtcIntervalTime;
    this.textViewEveningInterval = textViewEveningInterval;
    this.textViewEveningIntervalTime = textViewEveningIntervalTime;
    this.textViewMorningInterval = textViewMorningInterval;
    this.textViewMorningIntervalTime = textViewMorningIntervalTime;
    this.textViewNoonInterval = textViewNoonInterval;
    this.textViewNoonIntervalTime = textViewNoonIntervalTime;
    this.textViewSettingsEtc = textViewSettingsEtc;
    this.textViewSettingsEtcTime = textViewSettingsEtcTime;
    this.textViewSettingsEtcTitle = textViewSettingsEtcTitle;
    this.textViewSettingsEvening = textViewSettingsEvening;
    this.textViewSettingsEveningTime = textViewSettingsEveningTime;
    this.textViewSettingsEveningTitle = textViewSettingsEveningTitle;
    this.textViewSettingsFullEtc = textViewSettingsFullEtc;
    this.textViewSettingsFullEvening = textViewSettingsFullEvening;
    this.textViewSettingsFullMorning = textViewSettingsFullMorning;
    this.textViewSettingsFullNoon = textViewSettingsFullNoon;
    this.textViewSettingsGDPR = textViewSettingsGDPR;
    this.textViewSettingsMorning = textViewSettingsMorning;
    this.textViewSettingsMorningTime = textViewSettingsMorningTime;
    this.textViewSettingsMorningTitle = textViewSettingsMorningTitle;
    this.textViewSettingsNight = textViewSettingsNight;
    this.textViewSettingsNoon = textViewSettingsNoon;
    this.textViewSettingsNoonTime = textViewSettingsNoonTime;
    this.textViewSettingsNoonTitle = textViewSettingsNoonTitle;
    this.textViewSettingsNotification = textViewSettingsNotification;
    this.textViewSettingsTitle = textViewSettingsTitle;
  }

  /**
   * The implementation stores the value in mViewModel, marks the view-model flag dirty and
   * requests a rebind, so the views update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable SettingsFragmentViewModel viewModel);

  /**
   * Returns null if setViewModel has not been called or was given null.
   */
  @Nullable
  public SettingsFragmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, with no parent, and does not attach the view.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the single-argument form, but inflates against root so its layout params apply.
   * attachToRoot decides whether the new view is added to root.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false makes this the detached form that takes an explicit component.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from the settings layout, using the default component.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given R.layout.fragment_settings so it can build the binding for that
    // layout, and the result is cast to this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
