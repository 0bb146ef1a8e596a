/*
 * Inflates or wraps the activity_full_screen_etc layout and returns an object whose final fields
 * point straight at its three MaterialButtons, its divider, its image and its two text views. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * builds the object only when all seven are found. A missing child makes bind throw at once with
 * that id's name, so a layout change that drops or renames one of these views fails on first use
 * rather than leaving a null field. The root must be a ScrollView, because bind casts it.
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

public final class ActivityFullScreenEtcBinding implements ViewBinding {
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
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private ActivityFullScreenEtcBinding(@NonNull ScrollView rootView,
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
  public static ActivityFullScreenEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout params, and attaching is done below, so bind receives the layout's own root and not
    // the parent. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_full_screen_etc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenEtcBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. At that
    // point id still holds the last id tried, which is the missing one.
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

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ScrollView.
      return new ActivityFullScreenEtcBinding((ScrollView) rootView, buttonFullScreenOK,
          buttonFullScreenSnooze, buttonFullScreenView, dividerButton, imageView, textViewAlarmText,
          textViewDayTime);
    }
    // Example: the OK button is found, but the snooze button is absent. id is then
    // R.id.button_FullScreen_Snooze when the break lands here, and the message ends with its full
    // resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
