/*
 * Builds a holder for the activity_full_screen_morning layout. It exposes its ScrollView root and
 * seven child views: three MaterialButtons, a divider, an image and two text views. Inflation goes
 * through inflate, which hands the inflated root to bind. bind checks the children one at a time
 * against their ids and either returns a fully populated binding or throws with the name of the
 * first missing id. Callers can therefore use every field without null checks.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import starlight.jaehwa.three.R;

public final class ActivityFullScreenMorningBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonFullScreenOK;

  @NonNull
  public final MaterialButton buttonFullScreenSnooze;

  @NonNull
  public final MaterialButton buttonFullScreenView;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewAlarmText;

  @NonNull
  public final TextView textViewDayTime;

  /**
   * Private, so construction only happens in bind after every lookup has returned a view.
   */
  private ActivityFullScreenMorningBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonFullScreenOK, @NonNull MaterialButton buttonFullScreenSnooze,
      @NonNull MaterialButton buttonFullScreenView, @NonNull View dividerButton,
      @NonNull ImageView imageView, @NonNull TextView textViewAlarmText,
      @NonNull TextView textViewDayTime) {
    this.rootView = rootView;
    this.buttonFullScreenOK = buttonFullScreenOK;
    this.buttonFullScreenSnooze = buttonFullScreenSnooze;
    this.buttonFullScreenView = buttonFullScreenView;
    this.dividerButton = dividerButton;
    this.imageView = imageView;
    this.textViewAlarmText = textViewAlarmText;
    this.textViewDayTime = textViewDayTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenMorningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenMorningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. attachToRoot stays false so the
    // inflater returns the layout root itself. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_full_screen_morning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenMorningBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the throw below, skipping later lookups. id always
    // holds the id just tried.
    missingId: {
      id = R.id.button_FullScreen_OK;
      MaterialButton buttonFullScreenOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreenOK == null) {
        break missingId;
      }

      id = R.id.button_FullScreen_Snooze;
      MaterialButton buttonFullScreenSnooze = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreenSnooze == null) {
        break missingId;
      }

      id = R.id.button_FullScreen_View;
      MaterialButton buttonFullScreenView = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreenView == null) {
        break missingId;
      }

      id = R.id.divider_button;
      View dividerButton = ViewBindings.findChildViewById(rootView, id);
      if (dividerButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView_Alarm_Text;
      TextView textViewAlarmText = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlarmText == null) {
        break missingId;
      }

      id = R.id.textView_DayTime;
      TextView textViewDayTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDayTime == null) {
        break missingId;
      }

      // All seven views were found. Casting the root throws ClassCastException if the layout's top
      // view is not a ScrollView.
      return new ActivityFullScreenMorningBinding((ScrollView) rootView, buttonFullScreenOK,
          buttonFullScreenSnooze, buttonFullScreenView, dividerButton, imageView, textViewAlarmText,
          textViewDayTime);
    }
    // Example: if textView_DayTime alone is missing, the first six lookups pass. id is then
    // R.id.textView_DayTime, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
