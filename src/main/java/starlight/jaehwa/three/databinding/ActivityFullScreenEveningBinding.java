/*
 * Gives typed access to the views of the activity_full_screen_evening layout: three
 * MaterialButtons, a divider, an image and two text views under a ScrollView root. The inflate
 * overloads inflate that layout, attach it to a parent if asked, and pass the root to bind. bind
 * resolves every child by id and constructs the binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first id it could not find, so each public field is
 * non-null in every instance.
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

public final class ActivityFullScreenEveningBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after all lookups have passed.
   */
  private ActivityFullScreenEveningBinding(@NonNull ScrollView rootView,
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
  public static ActivityFullScreenEveningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. Any attaching is done by hand afterwards. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_full_screen_evening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenEveningBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, and any null breaks out of this block. Because id is
    // updated before each lookup, it names the first view that was not found.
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

      // Only reached with all seven views present. The root cast fails with ClassCastException if
      // the layout's top view is not a ScrollView.
      return new ActivityFullScreenEveningBinding((ScrollView) rootView, buttonFullScreenOK,
          buttonFullScreenSnooze, buttonFullScreenView, dividerButton, imageView, textViewAlarmText,
          textViewDayTime);
    }
    // Example: if divider_button is missing, the three button lookups succeed and id is
    // R.id.divider_button here. The exception message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
