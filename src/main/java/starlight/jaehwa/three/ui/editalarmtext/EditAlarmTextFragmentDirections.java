/*
 * Builds the navigation request for the single action from the alarm-text editing screen to the
 * settings screen. The static factory returns an ActionEditAlarmTextFragmentToSettingsFragment,
 * and setIsFromEdit can change its one optional flag. A navigation controller then reads
 * getActionId for the destination and getArguments for the Bundle. When the flag was never set,
 * both getArguments and getIsFromEdit report true.
 */
package starlight.jaehwa.three.ui.editalarmtext;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import starlight.jaehwa.three.R;

public class EditAlarmTextFragmentDirections {
  /**
   * Private, so no instance of the holder can be created; callers use the static factory.
   */
  private EditAlarmTextFragmentDirections() {
  }

  @NonNull
  public static ActionEditAlarmTextFragmentToSettingsFragment actionEditAlarmTextFragmentToSettingsFragment(
      ) {
    return new ActionEditAlarmTextFragmentToSettingsFragment();
  }

  public static class ActionEditAlarmTextFragmentToSettingsFragment implements NavDirections {
    /**
     * Holds only keys that were explicitly set; an absent isFromEdit key is what triggers the true
     * default in getArguments and getIsFromEdit.
     */
    private final HashMap arguments = new HashMap();

    private ActionEditAlarmTextFragmentToSettingsFragment() {
    }

    @NonNull
    public ActionEditAlarmTextFragmentToSettingsFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isFromEdit")) {
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      } else {
        // With no call to setIsFromEdit, the destination still receives isFromEdit, set to true.
        __result.putBoolean("isFromEdit", true);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_editAlarmTextFragment_to_settingsFragment;
    }

    /**
     * Gives the same default of true as getArguments when setIsFromEdit was never called; equals,
     * hashCode and toString all call it.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      return !arguments.containsKey("isFromEdit") || (boolean) arguments.get("isFromEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEditAlarmTextFragmentToSettingsFragment that = (ActionEditAlarmTextFragmentToSettingsFragment) object;
      // Key presence is compared first, so an instance given setIsFromEdit(true) is not equal to a
      // fresh one even though both report true.
      if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
        return false;
      }
      if (getIsFromEdit() != that.getIsFromEdit()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With isFromEdit true, result becomes 31 * 1 + 1 = 32, and the action id is then folded in
      // as 32 * 31 + id.
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditAlarmTextFragmentToSettingsFragment(actionId=" + getActionId() + "){"
          + "isFromEdit=" + getIsFromEdit()
          + "}";
    }
  }
}
