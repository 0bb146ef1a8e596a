/*
 * Binds R.layout.fragment_translate, whose root ConstraintLayout holds a participate button, a
 * back image and an honor text view. bind looks up each child by id in turn. If any lookup fails,
 * it leaves the labelled block and throws with that id's resource name, so a binding is only ever
 * built with all of its views. The translateRoot field and getRoot both return the same root view.
 */
package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import starlight.jaehwa.three.R;

public final class FragmentTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonParticipateTranslation;

  @NonNull
  public final ImageView imageViewAlarmEditBack;

  @NonNull
  public final TextView textViewHonor;

  /**
   * This is the same object as rootView, because the layout root carries this id.
   */
  @NonNull
  public final ConstraintLayout translateRoot;

  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonParticipateTranslation,
      @NonNull ImageView imageViewAlarmEditBack, @NonNull TextView textViewHonor,
      @NonNull ConstraintLayout translateRoot) {
    this.rootView = rootView;
    this.buttonParticipateTranslation = buttonParticipateTranslation;
    this.imageViewAlarmEditBack = imageViewAlarmEditBack;
    this.textViewHonor = textViewHonor;
    this.translateRoot = translateRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means bind always gets the new root
    // itself, whatever attachToParent says.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. When a break leaves the block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.button_participate_translation;
      MaterialButton buttonParticipateTranslation = ViewBindings.findChildViewById(rootView, id);
      if (buttonParticipateTranslation == null) {
        break missingId;
      }

      id = R.id.imageView_AlarmEdit_back;
      ImageView imageViewAlarmEditBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAlarmEditBack == null) {
        break missingId;
      }

      id = R.id.textView_Honor;
      TextView textViewHonor = ViewBindings.findChildViewById(rootView, id);
      if (textViewHonor == null) {
        break missingId;
      }

      // No lookup is needed here, because the root view is itself the translateRoot view.
      ConstraintLayout translateRoot = (ConstraintLayout) rootView;

      return new FragmentTranslateBinding((ConstraintLayout) rootView,
          buttonParticipateTranslation, imageViewAlarmEditBack, textViewHonor, translateRoot);
    }
    // Turns the failing numeric id into its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
