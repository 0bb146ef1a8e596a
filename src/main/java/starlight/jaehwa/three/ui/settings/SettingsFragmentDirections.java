/*
 * Offers static factories for the two navigation actions that leave the settings screen. Each
 * wraps a generated action id in an ActionOnlyNavDirections that carries no arguments.
 */
package starlight.jaehwa.three.ui.settings;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import starlight.jaehwa.three.R;

public class SettingsFragmentDirections {
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToEditAlarmTextFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_editAlarmTextFragment);
  }

  @NonNull
  public static NavDirections actionSettingsFragmentToTranslateFragment() {
    return new ActionOnlyNavDirections(R.id.action_settingsFragment_to_translateFragment);
  }
}
