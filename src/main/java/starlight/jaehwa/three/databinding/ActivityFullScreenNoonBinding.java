/*
 * Wraps the activity_full_screen_noon layout so its three MaterialButtons, divider, image and two
 * text views can be reached through final fields instead of repeated lookups. inflate creates the
 * view tree, optionally adds it to a parent, and delegates to bind. bind finds each required child
 * by id in a fixed sequence and constructs the binding only after all have been found. If any
 * child is absent, bind throws a NullPointerException whose message names that child's resource
 * id.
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

public final class ActivityFullScreenNoonBinding implements ViewBinding {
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
   * Private, so every instance comes from bind with all views already verified.
   */
  private ActivityFullScreenNoonBinding(@NonNull ScrollView rootView,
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
  public static ActivityFullScreenNoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenNoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand
    // afterwards so that root is the layout's own top view when bind runs. addView needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_screen_noon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenNoonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block on the first null skips the remaining lookups and the
    // constructor, leaving id set to the missing view's id.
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

      // Reached only with every view present. The ScrollView cast throws ClassCastException if the
      // layout root has a different type.
      return new ActivityFullScreenNoonBinding((ScrollView) rootView, buttonFullScreenOK,
          buttonFullScreenSnooze, buttonFullScreenView, dividerButton, imageView, textViewAlarmText,
          textViewDayTime);
    }
    // Example: if imageView is missing, id equals R.id.imageView here, and the message shows its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
