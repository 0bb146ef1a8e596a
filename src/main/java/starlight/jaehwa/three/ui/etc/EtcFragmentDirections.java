/*
 * Builds the navigation requests for every action leaving the etc screen, with one static factory
 * per destination. The add-medicine, details, settings and calendar actions each return their own
 * NavDirections type. Each of these types keeps its arguments in a private map, lets chained
 * setters overwrite them, and turns the map into a Bundle in getArguments. The archive-list and
 * week-calendar actions carry no arguments and use ActionOnlyNavDirections with just an action id.
 * A navigation controller reads getActionId and getArguments from whichever object is returned.
 * equals, hashCode and toString read values through the getters, so requests with the same keys,
 * values and action id compare equal.
 */
package starlight.jaehwa.three.ui.etc;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.database.MedicineInfo;

public class EtcFragmentDirections {
  /**
   * Private, so no instance of the holder can be created; callers use the static factories.
   */
  private EtcFragmentDirections() {
  }

  /**
   * Requires all three values up front; editMedicineInfo may be null, and getArguments then stores
   * it as a null parcelable.
   */
  @NonNull
  public static ActionEtcFragmentToAddMedicineFragment actionEtcFragmentToAddMedicineFragment(
      int fromFrag, MedicineInfo editMedicineInfo, int fromEdit) {
    return new ActionEtcFragmentToAddMedicineFragment(fromFrag, editMedicineInfo, fromEdit);
  }

  /**
   * Throws IllegalArgumentException when selectedMedicineInfo is null, through the constructor's
   * check.
   */
  @NonNull
  public static ActionEtcFragmentToDetailsFragment actionEtcFragmentToDetailsFragment(
      int fromFragDetail, MedicineInfo selectedMedicineInfo) {
    return new ActionEtcFragmentToDetailsFragment(fromFragDetail, selectedMedicineInfo);
  }

  @NonNull
  public static ActionEtcFragmentToSettingsFragment actionEtcFragmentToSettingsFragment() {
    return new ActionEtcFragmentToSettingsFragment();
  }

  /**
   * This destination takes no arguments, so a plain ActionOnlyNavDirections holding only the
   * action id is enough, and its getArguments is an empty Bundle.
   */
  @NonNull
  public static NavDirections actionEtcFragmentToArchiveListFragment() {
    return new ActionOnlyNavDirections(R.id.action_etcFragment_to_archiveListFragment);
  }

  /**
   * InfoId is passed to the calendar screen as a long; the capitalised name is used as is for the
   * Bundle key.
   */
  @NonNull
  public static ActionEtcFragmentToCalendarFragment actionEtcFragmentToCalendarFragment(
      long InfoId) {
    return new ActionEtcFragmentToCalendarFragment(InfoId);
  }

  @NonNull
  public static NavDirections actionEtcFragmentToWeekCalendarFragment() {
    return new ActionOnlyNavDirections(R.id.action_etcFragment_to_weekCalendarFragment);
  }

  public static class ActionEtcFragmentToAddMedicineFragment implements NavDirections {
    /**
     * Keys are the argument names later used as Bundle keys; the constructor fills all three, and
     * nothing removes them.
     */
    private final HashMap arguments = new HashMap();

    private ActionEtcFragmentToAddMedicineFragment(int fromFrag, MedicineInfo editMedicineInfo,
        int fromEdit) {
      this.arguments.put("fromFrag", fromFrag);
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      this.arguments.put("fromEdit", fromEdit);
    }

    /**
     * Each setter overwrites its map entry and returns this, so calls can be chained before
     * navigating.
     */
    @NonNull
    public ActionEtcFragmentToAddMedicineFragment setFromFrag(int fromFrag) {
      this.arguments.put("fromFrag", fromFrag);
      return this;
    }

    @NonNull
    public ActionEtcFragmentToAddMedicineFragment setEditMedicineInfo(
        MedicineInfo editMedicineInfo) {
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      return this;
    }

    @NonNull
    public ActionEtcFragmentToAddMedicineFragment setFromEdit(int fromEdit) {
      this.arguments.put("fromEdit", fromEdit);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present; here all three are present because the constructor set
      // them.
      if (arguments.containsKey("fromFrag")) {
        int fromFrag = (int) arguments.get("fromFrag");
        __result.putInt("fromFrag", fromFrag);
      }
      if (arguments.containsKey("editMedicineInfo")) {
        MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
        // The Bundle write is chosen by MedicineInfo's declared type: a Parcelable type or a null
        // value goes through putParcelable, and a Serializable type goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
          __result.putParcelable("editMedicineInfo", Parcelable.class.cast(editMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __result.putSerializable("editMedicineInfo", Serializable.class.cast(editMedicineInfo));
        } else {
          // Reached only when MedicineInfo is neither Parcelable nor Serializable and the value is
          // non-null, so building the arguments fails before any navigation happens.
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fromEdit")) {
        int fromEdit = (int) arguments.get("fromEdit");
        __result.putInt("fromEdit", fromEdit);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_etcFragment_to_addMedicineFragment;
    }

    /**
     * Unboxes the stored Integer; the key is always present because the private constructor puts
     * fromFrag.
     */
    @SuppressWarnings("unchecked")
    public int getFromFrag() {
      return (int) arguments.get("fromFrag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MedicineInfo getEditMedicineInfo() {
      return (MedicineInfo) arguments.get("editMedicineInfo");
    }

    @SuppressWarnings("unchecked")
    public int getFromEdit() {
      return (int) arguments.get("fromEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEtcFragmentToAddMedicineFragment that = (ActionEtcFragmentToAddMedicineFragment) object;
      // Each argument is checked first for key presence and then for value, with the action id
      // checked last; any mismatch returns false at once.
      if (arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag")) {
        return false;
      }
      if (getFromFrag() != that.getFromFrag()) {
        return false;
      }
      if (arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo")) {
        return false;
      }
      // Null-aware comparison: two null infos are equal, and otherwise MedicineInfo.equals
      // decides.
      if (getEditMedicineInfo() != null ? !getEditMedicineInfo().equals(that.getEditMedicineInfo()) : that.getEditMedicineInfo() != null) {
        return false;
      }
      if (arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit")) {
        return false;
      }
      if (getFromEdit() != that.getFromEdit()) {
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
      // Fields are folded in declaration order with multiplier 31. For example, fromFrag 2, a null
      // info and fromEdit 1 give 31 + 2 = 33, then 33 * 31 + 0 = 1023, then 1023 * 31 + 1 = 31714,
      // before the id is added as 31714 * 31 + id.
      result = 31 * result + getFromFrag();
      result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
      result = 31 * result + getFromEdit();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built through the getters, so a null info prints as null.
      return "ActionEtcFragmentToAddMedicineFragment(actionId=" + getActionId() + "){"
          + "fromFrag=" + getFromFrag()
          + ", editMedicineInfo=" + getEditMedicineInfo()
          + ", fromEdit=" + getFromEdit()
          + "}";
    }
  }

  /**
   * Carries a calling-screen code and the chosen medicine to the details screen; unlike the
   * add-medicine action, its info can never be null.
   */
  public static class ActionEtcFragmentToDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null info up front, so getSelectedMedicineInfo keeps its non-null promise for
     * every instance.
     */
    private ActionEtcFragmentToDetailsFragment(int fromFragDetail,
        @NonNull MedicineInfo selectedMedicineInfo) {
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromFragDetail", fromFragDetail);
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
    }

    @NonNull
    public ActionEtcFragmentToDetailsFragment setFromFragDetail(int fromFragDetail) {
      this.arguments.put("fromFragDetail", fromFragDetail);
      return this;
    }

    /**
     * Same null check as the constructor, so the stored info stays non-null after any replacement.
     */
    @NonNull
    public ActionEtcFragmentToDetailsFragment setSelectedMedicineInfo(
        @NonNull MedicineInfo selectedMedicineInfo) {
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromFragDetail")) {
        int fromFragDetail = (int) arguments.get("fromFragDetail");
        __result.putInt("fromFragDetail", fromFragDetail);
      }
      if (arguments.containsKey("selectedMedicineInfo")) {
        MedicineInfo selectedMedicineInfo = (MedicineInfo) arguments.get("selectedMedicineInfo");
        // Same type-driven choice as the add-medicine action; since null is rejected on entry,
        // which branch runs depends only on MedicineInfo's type.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null) {
          __result.putParcelable("selectedMedicineInfo", Parcelable.class.cast(selectedMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __result.putSerializable("selectedMedicineInfo", Serializable.class.cast(selectedMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_etcFragment_to_detailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getFromFragDetail() {
      return (int) arguments.get("fromFragDetail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MedicineInfo getSelectedMedicineInfo() {
      return (MedicineInfo) arguments.get("selectedMedicineInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEtcFragmentToDetailsFragment that = (ActionEtcFragmentToDetailsFragment) object;
      if (arguments.containsKey("fromFragDetail") != that.arguments.containsKey("fromFragDetail")) {
        return false;
      }
      if (getFromFragDetail() != that.getFromFragDetail()) {
        return false;
      }
      if (arguments.containsKey("selectedMedicineInfo") != that.arguments.containsKey("selectedMedicineInfo")) {
        return false;
      }
      if (getSelectedMedicineInfo() != null ? !getSelectedMedicineInfo().equals(that.getSelectedMedicineInfo()) : that.getSelectedMedicineInfo() != null) {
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
      result = 31 * result + getFromFragDetail();
      result = 31 * result + (getSelectedMedicineInfo() != null ? getSelectedMedicineInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEtcFragmentToDetailsFragment(actionId=" + getActionId() + "){"
          + "fromFragDetail=" + getFromFragDetail()
          + ", selectedMedicineInfo=" + getSelectedMedicineInfo()
          + "}";
    }
  }

  /**
   * Same shape as the alarm-text settings action, but here an unset isFromEdit defaults to false.
   */
  public static class ActionEtcFragmentToSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionEtcFragmentToSettingsFragment() {
    }

    @NonNull
    public ActionEtcFragmentToSettingsFragment setIsFromEdit(boolean isFromEdit) {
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
        // With no call to setIsFromEdit, the destination receives isFromEdit as false.
        __result.putBoolean("isFromEdit", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_etcFragment_to_settingsFragment;
    }

    /**
     * Gives the same default of false as getArguments when setIsFromEdit was never called; equals,
     * hashCode and toString all go through this getter.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      return arguments.containsKey("isFromEdit") && (boolean) arguments.get("isFromEdit");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEtcFragmentToSettingsFragment that = (ActionEtcFragmentToSettingsFragment) object;
      // An unset flag and setIsFromEdit(false) both read false, yet this presence check makes the
      // two requests unequal.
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
      // true contributes 1 and false contributes 0, and then the action id is folded in.
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEtcFragmentToSettingsFragment(actionId=" + getActionId() + "){"
          + "isFromEdit=" + getIsFromEdit()
          + "}";
    }
  }

  /**
   * Carries a single required long InfoId to the calendar screen, so the factory must be given it.
   */
  public static class ActionEtcFragmentToCalendarFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The long is boxed to a Long in the map; getInfoId and getArguments unbox it back.
     */
    private ActionEtcFragmentToCalendarFragment(long InfoId) {
      this.arguments.put("InfoId", InfoId);
    }

    @NonNull
    public ActionEtcFragmentToCalendarFragment setInfoId(long InfoId) {
      this.arguments.put("InfoId", InfoId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("InfoId")) {
        long InfoId = (long) arguments.get("InfoId");
        __result.putLong("InfoId", InfoId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_etcFragment_to_calendarFragment;
    }

    /**
     * Unboxes the stored Long; the constructor always puts the key.
     */
    @SuppressWarnings("unchecked")
    public long getInfoId() {
      return (long) arguments.get("InfoId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEtcFragmentToCalendarFragment that = (ActionEtcFragmentToCalendarFragment) object;
      if (arguments.containsKey("InfoId") != that.arguments.containsKey("InfoId")) {
        return false;
      }
      if (getInfoId() != that.getInfoId()) {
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
      // Folds the long into an int by XORing its high 32 bits onto the low ones and keeping the
      // low 32. For example, InfoId 4294967298 (2^32 + 2) gives 2 ^ 1 = 3.
      result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEtcFragmentToCalendarFragment(actionId=" + getActionId() + "){"
          + "InfoId=" + getInfoId()
          + "}";
    }
  }
}
