/*
 * Builds the navigation requests that leave the details screen. Five targets take no arguments and
 * are returned as ActionOnlyNavDirections, which carry only a graph action id. The add-medicine
 * and calendar targets get their own action classes, which store arguments in a private HashMap
 * and copy them into a Bundle in getArguments. The add-medicine action differs from its
 * archive-list counterpart: fromEdit is not a constructor parameter, and it falls back to 1 when
 * never set.
 */
package starlight.jaehwa.three.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.database.MedicineInfo;

public class DetailsFragmentDirections {
  private DetailsFragmentDirections() {
  }

  /**
   * The return type is the NavDirections interface because no arguments travel; getArguments on
   * these directions yields an empty Bundle.
   */
  @NonNull
  public static NavDirections actionDetailsFragmentToMorningFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailsFragment_to_morningFragment);
  }

  @NonNull
  public static NavDirections actionDetailsFragmentToNoonFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailsFragment_to_noonFragment);
  }

  @NonNull
  public static NavDirections actionDetailsFragmentToEveningFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailsFragment_to_eveningFragment);
  }

  @NonNull
  public static NavDirections actionDetailsFragmentToEtcFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailsFragment_to_etcFragment);
  }

  /**
   * fromEdit is left out of the factory. Callers may add it with setFromEdit; otherwise 1 is sent.
   */
  @NonNull
  public static ActionDetailsFragmentToAddMedicineFragment actionDetailsFragmentToAddMedicineFragment(
      int fromFrag, MedicineInfo editMedicineInfo) {
    return new ActionDetailsFragmentToAddMedicineFragment(fromFrag, editMedicineInfo);
  }

  /**
   * Sends a long id under the key "InfoId", the same key and type the archive list's calendar
   * action uses.
   */
  @NonNull
  public static ActionDetailsFragmentToCalendarFragment actionDetailsFragmentToCalendarFragment(
      long InfoId) {
    return new ActionDetailsFragmentToCalendarFragment(InfoId);
  }

  @NonNull
  public static NavDirections actionDetailsFragmentToArchiveListFragment() {
    return new ActionOnlyNavDirections(R.id.action_detailsFragment_to_archiveListFragment);
  }

  public static class ActionDetailsFragmentToAddMedicineFragment implements NavDirections {
    /**
     * Starts with only fromFrag and editMedicineInfo; fromEdit appears in the map only after
     * setFromEdit is called.
     */
    private HashMap arguments = new HashMap();

    private ActionDetailsFragmentToAddMedicineFragment(int fromFrag,
        MedicineInfo editMedicineInfo) {
      this.arguments.put("fromFrag", fromFrag);
      // Stored even when null, with no null check, so the key is always present.
      this.arguments.put("editMedicineInfo", editMedicineInfo);
    }

    @NonNull
    public ActionDetailsFragmentToAddMedicineFragment setFromEdit(int fromEdit) {
      this.arguments.put("fromEdit", fromEdit);
      return this;
    }

    @NonNull
    public ActionDetailsFragmentToAddMedicineFragment setFromFrag(int fromFrag) {
      this.arguments.put("fromFrag", fromFrag);
      return this;
    }

    @NonNull
    public ActionDetailsFragmentToAddMedicineFragment setEditMedicineInfo(
        MedicineInfo editMedicineInfo) {
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // A missing fromEdit is written as 1, so the Bundle always carries all three keys. For
      // example, a caller that used only the factory sends fromEdit=1.
      if (arguments.containsKey("fromEdit")) {
        int fromEdit = (int) arguments.get("fromEdit");
        __outArguments.putInt("fromEdit", fromEdit);
      } else {
        __outArguments.putInt("fromEdit", 1);
      }
      if (arguments.containsKey("fromFrag")) {
        int fromFrag = (int) arguments.get("fromFrag");
        __outArguments.putInt("fromFrag", fromFrag);
      }
      if (arguments.containsKey("editMedicineInfo")) {
        MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
        // The null test sends a null editMedicineInfo through putParcelable; otherwise the
        // interface MedicineInfo implements picks the encoding or triggers the exception.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
          __outArguments.putParcelable("editMedicineInfo", Parcelable.class.cast(editMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __outArguments.putSerializable("editMedicineInfo", Serializable.class.cast(editMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_detailsFragment_to_addMedicineFragment;
    }

    /**
     * Gives the same default of 1 as getArguments when setFromEdit was never called.
     */
    @SuppressWarnings("unchecked")
    public int getFromEdit() {
      return arguments.containsKey("fromEdit") ? (int) arguments.get("fromEdit") : 1;
    }

    @SuppressWarnings("unchecked")
    public int getFromFrag() {
      return (int) arguments.get("fromFrag");
    }

    @SuppressWarnings("unchecked")
    public MedicineInfo getEditMedicineInfo() {
      return (MedicineInfo) arguments.get("editMedicineInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDetailsFragmentToAddMedicineFragment that = (ActionDetailsFragmentToAddMedicineFragment) object;
      // Presence is compared before value, so an action whose fromEdit was set to 1 explicitly is
      // not equal to one relying on the default, although both produce the same Bundle.
      if (arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit")) {
        return false;
      }
      if (getFromEdit() != that.getFromEdit()) {
        return false;
      }
      if (arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag")) {
        return false;
      }
      if (getFromFrag() != that.getFromFrag()) {
        return false;
      }
      if (arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo")) {
        return false;
      }
      if (getEditMedicineInfo() != null ? !getEditMedicineInfo().equals(that.getEditMedicineInfo()) : that.getEditMedicineInfo() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Reads through getFromEdit, so the default 1 is hashed when the key is absent. For example,
      // with no fromEdit set, the result is 31*1+1 = 32 before fromFrag is folded in.
      result = 31 * result + getFromEdit();
      result = 31 * result + getFromFrag();
      result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToAddMedicineFragment(actionId=" + getActionId() + "){"
          + "fromEdit=" + getFromEdit()
          + ", fromFrag=" + getFromFrag()
          + ", editMedicineInfo=" + getEditMedicineInfo()
          + "}";
    }
  }

  public static class ActionDetailsFragmentToCalendarFragment implements NavDirections {
    /**
     * Holds a single boxed Long under "InfoId".
     */
    private HashMap arguments = new HashMap();

    private ActionDetailsFragmentToCalendarFragment(long InfoId) {
      this.arguments.put("InfoId", InfoId);
    }

    @NonNull
    public ActionDetailsFragmentToCalendarFragment setInfoId(long InfoId) {
      this.arguments.put("InfoId", InfoId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("InfoId")) {
        long InfoId = (long) arguments.get("InfoId");
        __outArguments.putLong("InfoId", InfoId);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_detailsFragment_to_calendarFragment;
    }

    @SuppressWarnings("unchecked")
    public long getInfoId() {
      // Unboxes directly; the constructor always stores the key, so the Long is never null here.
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
      ActionDetailsFragmentToCalendarFragment that = (ActionDetailsFragmentToCalendarFragment) object;
      if (arguments.containsKey("InfoId") != that.arguments.containsKey("InfoId")) {
        return false;
      }
      if (getInfoId() != that.getInfoId()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same high-half XOR fold as Long.hashCode: InfoId 7 hashes to 7, and an id with
      // only the lowest bit of its upper 32 bits set maps to 1.
      result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDetailsFragmentToCalendarFragment(actionId=" + getActionId() + "){"
          + "InfoId=" + getInfoId()
          + "}";
    }
  }
}
