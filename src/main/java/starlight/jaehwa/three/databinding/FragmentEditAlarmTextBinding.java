package starlight.jaehwa.three.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import starlight.jaehwa.three.R;

/**
 * The Class FragmentEditAlarmTextBinding.
 */
public final class FragmentEditAlarmTextBinding implements ViewBinding {

	/** The root view. */
	@NonNull
	private final ScrollView rootView;

	/** The ad frame. */
	@NonNull
	public final FrameLayout adFrame;

	/** The button alarm edit cancel. */
	@NonNull
	public final MaterialButton buttonAlarmEditCancel;

	/** The button alarm edit save. */
	@NonNull
	public final MaterialButton buttonAlarmEditSave;

	/** The image view alarm edit back. */
	@NonNull
	public final ImageView imageViewAlarmEditBack;

	/** The outlined text field etc. */
	@NonNull
	public final TextInputLayout outlinedTextFieldEtc;

	/** The outlined text field evening. */
	@NonNull
	public final TextInputLayout outlinedTextFieldEvening;

	/** The outlined text field morning. */
	@NonNull
	public final TextInputLayout outlinedTextFieldMorning;

	/** The outlined text field noon. */
	@NonNull
	public final TextInputLayout outlinedTextFieldNoon;

	/** The text input etc text. */
	@NonNull
	public final TextInputEditText textInputEtcText;

	/** The text input evening text. */
	@NonNull
	public final TextInputEditText textInputEveningText;

	/** The text input morning text. */
	@NonNull
	public final TextInputEditText textInputMorningText;

	/** The text input noon text. */
	@NonNull
	public final TextInputEditText textInputNoonText;

	/** The text view alarm edit title. */
	@NonNull
	public final TextView textViewAlarmEditTitle;

	/**
	 * Instantiates a new fragment edit alarm text binding.
	 *
	 * @param rootView                 the root view
	 * @param adFrame                  the ad frame
	 * @param buttonAlarmEditCancel    the button alarm edit cancel
	 * @param buttonAlarmEditSave      the button alarm edit save
	 * @param imageViewAlarmEditBack   the image view alarm edit back
	 * @param outlinedTextFieldEtc     the outlined text field etc
	 * @param outlinedTextFieldEvening the outlined text field evening
	 * @param outlinedTextFieldMorning the outlined text field morning
	 * @param outlinedTextFieldNoon    the outlined text field noon
	 * @param textInputEtcText         the text input etc text
	 * @param textInputEveningText     the text input evening text
	 * @param textInputMorningText     the text input morning text
	 * @param textInputNoonText        the text input noon text
	 * @param textViewAlarmEditTitle   the text view alarm edit title
	 */
	private FragmentEditAlarmTextBinding(@NonNull ScrollView rootView, @NonNull FrameLayout adFrame,
			@NonNull MaterialButton buttonAlarmEditCancel, @NonNull MaterialButton buttonAlarmEditSave,
			@NonNull ImageView imageViewAlarmEditBack, @NonNull TextInputLayout outlinedTextFieldEtc,
			@NonNull TextInputLayout outlinedTextFieldEvening, @NonNull TextInputLayout outlinedTextFieldMorning,
			@NonNull TextInputLayout outlinedTextFieldNoon, @NonNull TextInputEditText textInputEtcText,
			@NonNull TextInputEditText textInputEveningText, @NonNull TextInputEditText textInputMorningText,
			@NonNull TextInputEditText textInputNoonText, @NonNull TextView textViewAlarmEditTitle) {
		// Every view reference is final and set once, so the binding never points at a different
		// view later.
		this.rootView = rootView;
		this.adFrame = adFrame;
		this.buttonAlarmEditCancel = buttonAlarmEditCancel;
		this.buttonAlarmEditSave = buttonAlarmEditSave;
		this.imageViewAlarmEditBack = imageViewAlarmEditBack;
		this.outlinedTextFieldEtc = outlinedTextFieldEtc;
		this.outlinedTextFieldEvening = outlinedTextFieldEvening;
		this.outlinedTextFieldMorning = outlinedTextFieldMorning;
		this.outlinedTextFieldNoon = outlinedTextFieldNoon;
		this.textInputEtcText = textInputEtcText;
		this.textInputEveningText = textInputEveningText;
		this.textInputMorningText = textInputMorningText;
		this.textInputNoonText = textInputNoonText;
		this.textViewAlarmEditTitle = textViewAlarmEditTitle;
	}

	@NonNull
	@Override
	public ScrollView getRoot() {
		return rootView;
	}

	/**
	 * Inflate.
	 *
	 * @param inflater the inflater
	 * @return the fragment edit alarm text binding
	 */
	@NonNull
	public static FragmentEditAlarmTextBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflating with no parent means the root's layout_ attributes from XML are not resolved
		// against any container.
		return inflate(inflater, null, false);
	}

	/**
	 * Inflate.
	 *
	 * @param inflater the inflater
	 * @param parent the parent
	 * @param attachToParent the attach to parent
	 * @return the fragment edit alarm text binding
	 */
	@NonNull
	public static FragmentEditAlarmTextBinding inflate(@NonNull LayoutInflater inflater, 
					@Nullable ViewGroup parent, boolean attachToParent) {
		// The root is always inflated with attach set to false and added by hand, so the value
		// passed on is the ScrollView, not the parent. A true attachToParent requires a non-null
		// parent.
		View root = inflater.inflate(R.layout.fragment_edit_alarm_text, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Bind.
	 *
	 * @param rootView the root view
	 * @return the fragment edit alarm text binding
	 */
	@NonNull
	public static FragmentEditAlarmTextBinding bind(@NonNull View rootView) {
		// Looks up the required views one by one. The first missing view ends the block with id
		// still holding its id, so no partly filled binding is ever returned.
		int id;
		// A break from this labelled block skips the return and goes straight to the throw below.
		missingId: {
			id = R.id.ad_frame;
			FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
			if (adFrame == null) {
				break missingId;
			}

			id = R.id.button_AlarmEdit_Cancel;
			MaterialButton buttonAlarmEditCancel = ViewBindings.findChildViewById(rootView, id);
			if (buttonAlarmEditCancel == null) {
				break missingId;
			}

			id = R.id.button_AlarmEdit_Save;
			MaterialButton buttonAlarmEditSave = ViewBindings.findChildViewById(rootView, id);
			if (buttonAlarmEditSave == null) {
				break missingId;
			}

			id = R.id.imageView_AlarmEdit_back;
			ImageView imageViewAlarmEditBack = ViewBindings.findChildViewById(rootView, id);
			if (imageViewAlarmEditBack == null) {
				break missingId;
			}

			id = R.id.outlined_text_field_Etc;
			TextInputLayout outlinedTextFieldEtc = ViewBindings.findChildViewById(rootView, id);
			if (outlinedTextFieldEtc == null) {
				break missingId;
			}

			id = R.id.outlined_text_field_Evening;
			TextInputLayout outlinedTextFieldEvening = ViewBindings.findChildViewById(rootView, id);
			if (outlinedTextFieldEvening == null) {
				break missingId;
			}

			id = R.id.outlined_text_field_Morning;
			TextInputLayout outlinedTextFieldMorning = ViewBindings.findChildViewById(rootView, id);
			if (outlinedTextFieldMorning == null) {
				break missingId;
			}

			id = R.id.outlined_text_field_Noon;
			TextInputLayout outlinedTextFieldNoon = ViewBindings.findChildViewById(rootView, id);
			if (outlinedTextFieldNoon == null) {
				break missingId;
			}

			id = R.id.textInputEtcText;
			TextInputEditText textInputEtcText = ViewBindings.findChildViewById(rootView, id);
			if (textInputEtcText == null) {
				break missingId;
			}

			id = R.id.textInputEveningText;
			TextInputEditText textInputEveningText = ViewBindings.findChildViewById(rootView, id);
			if (textInputEveningText == null) {
				break missingId;
			}

			id = R.id.textInputMorningText;
			TextInputEditText textInputMorningText = ViewBindings.findChildViewById(rootView, id);
			if (textInputMorningText == null) {
				break missingId;
			}

			id = R.id.textInputNoonText;
			TextInputEditText textInputNoonText = ViewBindings.findChildViewById(rootView, id);
			if (textInputNoonText == null) {
				break missingId;
			}

			id = R.id.textView_alarm_Edit_Title;
			TextView textViewAlarmEditTitle = ViewBindings.findChildViewById(rootView, id);
			if (textViewAlarmEditTitle == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ScrollView; any other root type throws
			// ClassCastException.
			return new FragmentEditAlarmTextBinding((ScrollView) rootView, adFrame, buttonAlarmEditCancel,
					buttonAlarmEditSave, imageViewAlarmEditBack, outlinedTextFieldEtc, outlinedTextFieldEvening,
					outlinedTextFieldMorning, outlinedTextFieldNoon, textInputEtcText, textInputEveningText,
					textInputMorningText, textInputNoonText, textViewAlarmEditTitle);
		}
		// getResourceName gives the full package:type/entry name of the missing id, so the message
		// names the exact view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
