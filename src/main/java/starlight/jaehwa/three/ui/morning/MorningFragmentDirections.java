/*
 * Builds the navigation directions that leave the morning screen for six destinations. Each static
 * factory returns an object that NavController-style code can read for an action id and a Bundle
 * of arguments. The four argument-carrying direction classes keep their values in a private map
 * keyed by argument name. Chained setters overwrite entries in that map, and getArguments copies
 * them into a fresh Bundle with typed put calls. The two destinations without arguments use
 * ActionOnlyNavDirections, whose argument Bundle is empty.
 */
package starlight.jaehwa.three.ui.morning;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.database.MedicineInfo;

public class MorningFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way in, so callers never
   * instantiate this holder.
   */
  private MorningFragmentDirections() {
  }

  /**
   * A null editMedicineInfo is accepted. It is still stored under its key, so the receiving side
   * finds the key present with a null value.
   */
  public static ActionMorningFragmentToAddMedicineFragment actionMorningFragmentToAddMedicineFragment(
      int fromFrag, @Nullable MedicineInfo editMedicineInfo, int fromEdit) {
    return new ActionMorningFragmentToAddMedicineFragment(fromFrag, editMedicineInfo, fromEdit);
  }

  /**
   * A null selectedMedicineInfo is rejected by the constructor, which throws
   * IllegalArgumentException before any direction object is returned.
   */
  public static ActionMorningFragmentToDetailsFragment actionMorningFragmentToDetailsFragment(
      int fromFragDetail, @NonNull MedicineInfo selectedMedicineInfo) {
    return new ActionMorningFragmentToDetailsFragment(fromFragDetail, selectedMedicineInfo);
  }

  /**
   * No argument is required here. The isFromEdit value stays unset until setIsFromEdit is called,
   * and until then getArguments writes false.
   */
  public static ActionMorningFragmentToSettingsFragment actionMorningFragmentToSettingsFragment() {
    return new ActionMorningFragmentToSettingsFragment();
  }

  public static NavDirections actionMorningFragmentToArchiveListFragment() {
    return new ActionOnlyNavDirections(R.id.action_morningFragment_to_archiveListFragment);
  }

  public static ActionMorningFragmentToCalendarFragment actionMorningFragmentToCalendarFragment(
      long InfoId) {
    return new ActionMorningFragmentToCalendarFragment(InfoId);
  }

  public static NavDirections actionMorningFragmentToWeekCalendarFragment() {
    return new ActionOnlyNavDirections(R.id.action_morningFragment_to_weekCalendarFragment);
  }

  public static class ActionMorningFragmentToAddMedicineFragment implements NavDirections {
    /**
     * The raw map holds boxed values keyed by argument name. The getters unbox with casts, which
     * works because every key in this class is put by the constructor and no code removes one.
     */
    private final HashMap arguments = new HashMap();

    private ActionMorningFragmentToAddMedicineFragment(int fromFrag,
        @Nullable MedicineInfo editMedicineInfo, int fromEdit) {
      // All three keys are put on construction, even when a value is null, so every containsKey
      // check below is true for objects of this class.
      this.arguments.put("fromFrag", fromFrag);
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      this.arguments.put("fromEdit", fromEdit);
    }

    /**
     * Each setter overwrites its single key and returns this, so calls can be chained, for example
     * factory(1, null, 0).setFromEdit(1).
     */
    public ActionMorningFragmentToAddMedicineFragment setFromFrag(int fromFrag) {
      this.arguments.put("fromFrag", fromFrag);
      return this;
    }

    public ActionMorningFragmentToAddMedicineFragment setEditMedicineInfo(
        @Nullable MedicineInfo editMedicineInfo) {
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      return this;
    }

    public ActionMorningFragmentToAddMedicineFragment setFromEdit(int fromEdit) {
      this.arguments.put("fromEdit", fromEdit);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_morningFragment_to_addMedicineFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromFrag")) {
        int fromFrag = (int) arguments.get("fromFrag");
        __result.putInt("fromFrag", fromFrag);
      }
      if (arguments.containsKey("editMedicineInfo")) {
        MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
        // The write method depends on MedicineInfo's declared type, checked at runtime. A null
        // value takes the Parcelable branch, because putParcelable accepts null. If the type is
        // neither Parcelable nor Serializable, the failure only surfaces when getArguments runs,
        // not at construction.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
          // Class.cast passes a null through unchanged, so a null editMedicineInfo is stored as a
          // null Parcelable entry.
          __result.putParcelable("editMedicineInfo", (Parcelable) Parcelable.class.cast(editMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __result.putSerializable("editMedicineInfo", (Serializable) Serializable.class.cast(editMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fromEdit")) {
        int fromEdit = (int) arguments.get("fromEdit");
        __result.putInt("fromEdit", fromEdit);
      }
      return __result;
    }

    public int getFromFrag() {
      return (int) arguments.get("fromFrag");
    }

    @Nullable
    public MedicineInfo getEditMedicineInfo() {
      return (MedicineInfo) arguments.get("editMedicineInfo");
    }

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
      ActionMorningFragmentToAddMedicineFragment that = (ActionMorningFragmentToAddMedicineFragment) object;
      // Equality first compares whether each key is present, then the values, and finally the
      // action id. Because the constructor always sets all keys, the presence checks cannot differ
      // between two objects of this class.
      if (arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag")) {
        return false;
      }
      if (getFromFrag() != that.getFromFrag()) {
        return false;
      }
      if (arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo")) {
        return false;
      }
      // This is a null-safe comparison: two nulls are equal, and otherwise MedicineInfo.equals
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
      // The fields are folded with a multiplier of 31, starting from 1. For fromFrag=1, a null
      // info and fromEdit=0, the steps are 32, then 992, then 30752, then 953312 plus the action
      // id. Int overflow simply wraps.
      result = 31 * result + getFromFrag();
      result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
      result = 31 * result + getFromEdit();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text lists the action id and each argument, using MedicineInfo's own toString for the
      // medicine entry.
      return "ActionMorningFragmentToAddMedicineFragment(actionId=" + getActionId() + "){"
          + "fromFrag=" + getFromFrag()
          + ", editMedicineInfo=" + getEditMedicineInfo()
          + ", fromEdit=" + getFromEdit()
          + "}";
    }
  }

  public static class ActionMorningFragmentToDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMorningFragmentToDetailsFragment(int fromFragDetail,
        @NonNull MedicineInfo selectedMedicineInfo) {
      this.arguments.put("fromFragDetail", fromFragDetail);
      // fromFragDetail is already in the map when this check fails, but the exception stops
      // construction, so that partial object never reaches a caller.
      if (selectedMedicineInfo == null) {
          throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
    }

    public ActionMorningFragmentToDetailsFragment setFromFragDetail(int fromFragDetail) {
      this.arguments.put("fromFragDetail", fromFragDetail);
      return this;
    }

    public ActionMorningFragmentToDetailsFragment setSelectedMedicineInfo(
        @NonNull MedicineInfo selectedMedicineInfo) {
      // The check runs before the put, so a rejected null leaves the previous selectedMedicineInfo
      // in place.
      if (selectedMedicineInfo == null) {
          throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_morningFragment_to_detailsFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("fromFragDetail")) {
        int fromFragDetail = (int) arguments.get("fromFragDetail");
        __result.putInt("fromFragDetail", fromFragDetail);
      }
      if (arguments.containsKey("selectedMedicineInfo")) {
        MedicineInfo selectedMedicineInfo = (MedicineInfo) arguments.get("selectedMedicineInfo");
        // The constructor and the setter both refuse null, so here the branch is decided by
        // MedicineInfo's type alone.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null) {
          __result.putParcelable("selectedMedicineInfo", (Parcelable) Parcelable.class.cast(selectedMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __result.putSerializable("selectedMedicineInfo", (Serializable) Serializable.class.cast(selectedMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    public int getFromFragDetail() {
      return (int) arguments.get("fromFragDetail");
    }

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
      ActionMorningFragmentToDetailsFragment that = (ActionMorningFragmentToDetailsFragment) object;
      if (arguments.containsKey("fromFragDetail") != that.arguments.containsKey("fromFragDetail")) {
        return false;
      }
      if (getFromFragDetail() != that.getFromFragDetail()) {
        return false;
      }
      if (arguments.containsKey("selectedMedicineInfo") != that.arguments.containsKey("selectedMedicineInfo")) {
        return false;
      }
      // Since selectedMedicineInfo cannot be null on either side, this comparison always reduces
      // to MedicineInfo.equals.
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
      return "ActionMorningFragmentToDetailsFragment(actionId=" + getActionId() + "){"
          + "fromFragDetail=" + getFromFragDetail()
          + ", selectedMedicineInfo=" + getSelectedMedicineInfo()
          + "}";
    }
  }

  public static class ActionMorningFragmentToSettingsFragment implements NavDirections {
    /**
     * The map starts empty. The only entry it can ever hold is isFromEdit, and only after the
     * setter has been called.
     */
    private final HashMap arguments = new HashMap();

    private ActionMorningFragmentToSettingsFragment() {
    }

    public ActionMorningFragmentToSettingsFragment setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_morningFragment_to_settingsFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the key is absent, false is written explicitly, so the destination always receives an
      // isFromEdit entry.
      if (arguments.containsKey("isFromEdit")) {
        boolean isFromEdit = (boolean) arguments.get("isFromEdit");
        __result.putBoolean("isFromEdit", isFromEdit);
      } else {
        __result.putBoolean("isFromEdit", false);
      }
      return __result;
    }

    /**
     * Like getArguments, this getter gives false when setIsFromEdit was never called.
     */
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
      ActionMorningFragmentToSettingsFragment that = (ActionMorningFragmentToSettingsFragment) object;
      // An object that never had isFromEdit set and one set explicitly to false are not equal,
      // even though both produce false from getArguments and both have the same hashCode.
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
      // The boolean contributes 1 or 0, so the result is 31 times (31 + flag) plus the action id.
      result = 31 * result + (getIsFromEdit() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMorningFragmentToSettingsFragment(actionId=" + getActionId() + "){"
          + "isFromEdit=" + getIsFromEdit()
          + "}";
    }
  }

  public static class ActionMorningFragmentToCalendarFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMorningFragmentToCalendarFragment(long InfoId) {
      // The long is boxed as a Long. The getter's (long) cast unboxes it, which is safe because
      // the constructor always sets this key.
      this.arguments.put("InfoId", InfoId);
    }

    public ActionMorningFragmentToCalendarFragment setInfoId(long InfoId) {
      this.arguments.put("InfoId", InfoId);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_morningFragment_to_calendarFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("InfoId")) {
        // putLong keeps all 64 bits of the id in the Bundle.
        long InfoId = (long) arguments.get("InfoId");
        __result.putLong("InfoId", InfoId);
      }
      return __result;
    }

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
      ActionMorningFragmentToCalendarFragment that = (ActionMorningFragmentToCalendarFragment) object;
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
      // The 64-bit id is folded into an int by XOR-ing its upper half into its lower half. For
      // InfoId 4294967297, which is 2 to the 32 plus 1, the XOR leaves exactly 2 to the 32, whose
      // low 32 bits are zero, so the id contributes 0.
      result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The id is printed as a plain decimal long after the action id.
      return "ActionMorningFragmentToCalendarFragment(actionId=" + getActionId() + "){"
          + "InfoId=" + getInfoId()
          + "}";
    }
  }
}
