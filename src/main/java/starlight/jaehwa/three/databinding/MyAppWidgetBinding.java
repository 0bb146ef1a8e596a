/*
 * Binds the my_app_widget layout to typed fields. inflate loads the layout and hands its root to
 * bind, which looks up eleven child views by id and passes them to the private constructor. A
 * binding is created only when every child is found and the root is a LinearLayout, so each public
 * field is non-null once an instance exists. Otherwise bind throws, and no partial binding is ever
 * returned.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import starlight.jaehwa.three.R;

public final class MyAppWidgetBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields hold the child views in the same order that bind looks them up; each is assigned
   * once in the constructor and never reassigned.
   */
  @NonNull
  public final Button widgetButtonEtc;

  @NonNull
  public final Button widgetButtonEvening;

  @NonNull
  public final Button widgetButtonMorning;

  @NonNull
  public final Button widgetButtonNoon;

  @NonNull
  public final Button widgetButtonRefresh;

  @NonNull
  public final ImageView widgetImageViewRefresh;

  @NonNull
  public final ProgressBar widgetProgressBar;

  @NonNull
  public final TextView widgetTextViewEtc;

  @NonNull
  public final TextView widgetTextViewEvening;

  @NonNull
  public final TextView widgetTextViewMorning;

  @NonNull
  public final TextView widgetTextViewNoon;

  /**
   * Only bind calls this, after every lookup has succeeded, so all arguments arrive non-null.
   */
  private MyAppWidgetBinding(@NonNull LinearLayout rootView, @NonNull Button widgetButtonEtc,
      @NonNull Button widgetButtonEvening, @NonNull Button widgetButtonMorning,
      @NonNull Button widgetButtonNoon, @NonNull Button widgetButtonRefresh,
      @NonNull ImageView widgetImageViewRefresh, @NonNull ProgressBar widgetProgressBar,
      @NonNull TextView widgetTextViewEtc, @NonNull TextView widgetTextViewEvening,
      @NonNull TextView widgetTextViewMorning, @NonNull TextView widgetTextViewNoon) {
    this.rootView = rootView;
    this.widgetButtonEtc = widgetButtonEtc;
    this.widgetButtonEvening = widgetButtonEvening;
    this.widgetButtonMorning = widgetButtonMorning;
    this.widgetButtonNoon = widgetButtonNoon;
    this.widgetButtonRefresh = widgetButtonRefresh;
    this.widgetImageViewRefresh = widgetImageViewRefresh;
    this.widgetProgressBar = widgetProgressBar;
    this.widgetTextViewEtc = widgetTextViewEtc;
    this.widgetTextViewEvening = widgetTextViewEvening;
    this.widgetTextViewMorning = widgetTextViewMorning;
    this.widgetTextViewNoon = widgetTextViewNoon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the parent's
    // type without adding the view; the add happens below only when requested, and bind runs on
    // the same root either way.
    View root = inflater.inflate(R.layout.my_app_widget, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches inside rootView for each required id in the fixed order below and stops at the first
   * one not found, so only that id is reported even if several are absent.
   */
  @NonNull
  public static MyAppWidgetBinding bind(@NonNull View rootView) {
    // On a missing child view, the block is left with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.widget_Button_etc;
      Button widgetButtonEtc = ViewBindings.findChildViewById(rootView, id);
      if (widgetButtonEtc == null) {
        break missingId;
      }

      id = R.id.widget_Button_evening;
      Button widgetButtonEvening = ViewBindings.findChildViewById(rootView, id);
      if (widgetButtonEvening == null) {
        break missingId;
      }

      id = R.id.widget_Button_morning;
      Button widgetButtonMorning = ViewBindings.findChildViewById(rootView, id);
      if (widgetButtonMorning == null) {
        break missingId;
      }

      id = R.id.widget_Button_noon;
      Button widgetButtonNoon = ViewBindings.findChildViewById(rootView, id);
      if (widgetButtonNoon == null) {
        break missingId;
      }

      id = R.id.widget_Button_refresh;
      Button widgetButtonRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetButtonRefresh == null) {
        break missingId;
      }

      id = R.id.widget_ImageView_refresh;
      ImageView widgetImageViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (widgetImageViewRefresh == null) {
        break missingId;
      }

      id = R.id.widget_ProgressBar;
      ProgressBar widgetProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetProgressBar == null) {
        break missingId;
      }

      id = R.id.widget_textView_etc;
      TextView widgetTextViewEtc = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextViewEtc == null) {
        break missingId;
      }

      id = R.id.widget_textView_evening;
      TextView widgetTextViewEvening = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextViewEvening == null) {
        break missingId;
      }

      id = R.id.widget_textView_morning;
      TextView widgetTextViewMorning = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextViewMorning == null) {
        break missingId;
      }

      id = R.id.widget_textView_noon;
      TextView widgetTextViewNoon = ViewBindings.findChildViewById(rootView, id);
      if (widgetTextViewNoon == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast fails with ClassCastException.
      return new MyAppWidgetBinding((LinearLayout) rootView, widgetButtonEtc, widgetButtonEvening,
          widgetButtonMorning, widgetButtonNoon, widgetButtonRefresh, widgetImageViewRefresh,
          widgetProgressBar, widgetTextViewEtc, widgetTextViewEvening, widgetTextViewMorning,
          widgetTextViewNoon);
    }
    // Example: if the noon button is absent, id still holds R.id.widget_Button_noon here, and the
    // message carries that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
