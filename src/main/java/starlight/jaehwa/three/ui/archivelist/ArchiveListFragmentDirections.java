/*
 * Builds the navigation requests that leave the archive list screen for three destinations: a
 * details screen, a calendar screen keyed by a long id, and the add-medicine screen. Each static
 * factory constructs one action object whose private HashMap holds its arguments under fixed
 * string keys. Setters overwrite entries and return the same object for chaining. When the
 * navigation library calls getArguments, the map is copied into a Bundle under the same keys, and
 * getActionId names the graph action to follow. equals, hashCode and toString read the same map,
 * so two actions compare equal only when the action id and every stored argument match.
 */
package starlight.jaehwa.three.ui.archivelist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.R;
import starlight.jaehwa.three.database.MedicineInfo;

public class ArchiveListFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factory methods.
   */
  private ArchiveListFragmentDirections() {
  }

  /**
   * Requires a non-null MedicineInfo; the action's constructor throws IllegalArgumentException
   * otherwise, so a null is rejected here, before any Bundle is built.
   */
  @NonNull
  public static ActionArchiveListFragmentToDetailsFragment actionArchiveListFragmentToDetailsFragment(
      int fromFragDetail,
      @NonNull MedicineInfo selectedMedicineInfo) {
    return new ActionArchiveListFragmentToDetailsFragment(fromFragDetail, selectedMedicineInfo);
  }

  @NonNull
  public static ActionArchiveListFragmentToCalendarFragment actionArchiveListFragmentToCalendarFragment(
      long InfoId) {
    return new ActionArchiveListFragmentToCalendarFragment(InfoId);
  }

  /**
   * Unlike the details action, editMedicineInfo may be null here; the null is stored in the map
   * and later written to the Bundle as a null Parcelable.
   */
  @NonNull
  public static ActionArchiveListFragmentToAddMedicineFragment actionArchiveListFragmentToAddMedicineFragment(
      int fromFrag, MedicineInfo editMedicineInfo, int fromEdit) {
    return new ActionArchiveListFragmentToAddMedicineFragment(fromFrag, editMedicineInfo, fromEdit);
  }

  public static class ActionArchiveListFragmentToDetailsFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. The constructor stores both keys, so every key is
     * present from construction on, which keeps the int unboxing in getFromFragDetail from hitting
     * null.
     */
    private HashMap arguments = new HashMap();

    private ActionArchiveListFragmentToDetailsFragment(int fromFragDetail,
        @NonNull MedicineInfo selectedMedicineInfo) {
      // Runtime check backing the @NonNull annotation, which Java itself does not enforce.
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      // The int is autoboxed to Integer; getArguments and the getter unbox it again with an (int)
      // cast.
      this.arguments.put("fromFragDetail", fromFragDetail);
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
    }

    @NonNull
    public ActionArchiveListFragmentToDetailsFragment setFromFragDetail(int fromFragDetail) {
      this.arguments.put("fromFragDetail", fromFragDetail);
      return this;
    }

    @NonNull
    public ActionArchiveListFragmentToDetailsFragment setSelectedMedicineInfo(
        @NonNull MedicineInfo selectedMedicineInfo) {
      // The same check on every replacement keeps the non-null rule for the whole life of the
      // object, not just at construction.
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Copies only keys present in the map. The key strings must match what the receiving side
      // reads: DetailsFragmentArgs.fromBundle reads exactly "fromFragDetail" and
      // "selectedMedicineInfo".
      if (arguments.containsKey("fromFragDetail")) {
        int fromFragDetail = (int) arguments.get("fromFragDetail");
        __outArguments.putInt("fromFragDetail", fromFragDetail);
      }
      if (arguments.containsKey("selectedMedicineInfo")) {
        MedicineInfo selectedMedicineInfo = (MedicineInfo) arguments.get("selectedMedicineInfo");
        // The interfaces MedicineInfo implements decide the encoding at runtime: Parcelable is
        // preferred and Serializable is the fallback. A type implementing neither makes
        // getArguments throw. A null value takes the putParcelable branch, since
        // Parcelable.class.cast(null) returns null without a type check.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null) {
          __outArguments.putParcelable("selectedMedicineInfo", Parcelable.class.cast(selectedMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __outArguments.putSerializable("selectedMedicineInfo", Serializable.class.cast(selectedMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the graph action; the navigation controller uses it to find the
      // destination.
      return R.id.action_archiveListFragment_to_detailsFragment;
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
      ActionArchiveListFragmentToDetailsFragment that = (ActionArchiveListFragmentToDetailsFragment) object;
      if (arguments.containsKey("fromFragDetail") != that.arguments.containsKey("fromFragDetail")) {
        return false;
      }
      // After the presence check, both maps agree on the key, and since every constructor stores
      // it, the int unboxing always has a value to read.
      if (getFromFragDetail() != that.getFromFragDetail()) {
        return false;
      }
      if (arguments.containsKey("selectedMedicineInfo") != that.arguments.containsKey("selectedMedicineInfo")) {
        return false;
      }
      // Null-tolerant comparison that delegates to MedicineInfo.equals and treats two nulls as
      // equal, even though this action's constructor and setter forbid null.
      if (getSelectedMedicineInfo() != null ? !getSelectedMedicineInfo().equals(that.getSelectedMedicineInfo()) : that.getSelectedMedicineInfo() != null) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the 31-multiplier combination in the same field order as equals. For example,
      // fromFragDetail 2 gives 31*1+2 = 33; that becomes 33*31 plus the MedicineInfo hash, and
      // that result times 31 plus the action id.
      result = 31 * result + getFromFragDetail();
      result = 31 * result + (getSelectedMedicineInfo() != null ? getSelectedMedicineInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArchiveListFragmentToDetailsFragment(actionId=" + getActionId() + "){"
          + "fromFragDetail=" + getFromFragDetail()
          + ", selectedMedicineInfo=" + getSelectedMedicineInfo()
          + "}";
    }
  }

  public static class ActionArchiveListFragmentToCalendarFragment implements NavDirections {
    private HashMap arguments = new HashMap();

    private ActionArchiveListFragmentToCalendarFragment(long InfoId) {
      this.arguments.put("InfoId", InfoId);
    }

    @NonNull
    public ActionArchiveListFragmentToCalendarFragment setInfoId(long InfoId) {
      this.arguments.put("InfoId", InfoId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("InfoId")) {
        // Unboxes the stored Long; putLong keeps the full 64-bit id rather than narrowing it.
        long InfoId = (long) arguments.get("InfoId");
        __outArguments.putLong("InfoId", InfoId);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_archiveListFragment_to_calendarFragment;
    }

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
      ActionArchiveListFragmentToCalendarFragment that = (ActionArchiveListFragmentToCalendarFragment) object;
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
      // Folds the 64-bit id into 32 bits by XORing its high half into its low half, as
      // Long.hashCode does. InfoId 5 gives 5, while 4294967296 (1L<<32) gives 1 after the int
      // cast.
      result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArchiveListFragmentToCalendarFragment(actionId=" + getActionId() + "){"
          + "InfoId=" + getInfoId()
          + "}";
    }
  }

  public static class ActionArchiveListFragmentToAddMedicineFragment implements NavDirections {
    /**
     * Three entries; editMedicineInfo may hold null, but its key is still present, so containsKey
     * stays true.
     */
    private HashMap arguments = new HashMap();

    private ActionArchiveListFragmentToAddMedicineFragment(int fromFrag,
        MedicineInfo editMedicineInfo, int fromEdit) {
      this.arguments.put("fromFrag", fromFrag);
      // Put even when null, with no null check, so getArguments still writes the key and the
      // receiver sees an explicit null rather than an absent key.
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      this.arguments.put("fromEdit", fromEdit);
    }

    @NonNull
    public ActionArchiveListFragmentToAddMedicineFragment setFromFrag(int fromFrag) {
      this.arguments.put("fromFrag", fromFrag);
      return this;
    }

    @NonNull
    public ActionArchiveListFragmentToAddMedicineFragment setEditMedicineInfo(
        MedicineInfo editMedicineInfo) {
      this.arguments.put("editMedicineInfo", editMedicineInfo);
      return this;
    }

    @NonNull
    public ActionArchiveListFragmentToAddMedicineFragment setFromEdit(int fromEdit) {
      this.arguments.put("fromEdit", fromEdit);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The keys are copied in the order the constructor stores them; fromFrag and fromEdit go in
      // as plain ints.
      if (arguments.containsKey("fromFrag")) {
        int fromFrag = (int) arguments.get("fromFrag");
        __outArguments.putInt("fromFrag", fromFrag);
      }
      if (arguments.containsKey("editMedicineInfo")) {
        MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
        // The null test lets a null editMedicineInfo go through putParcelable whichever interface
        // MedicineInfo implements.
        if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
          __outArguments.putParcelable("editMedicineInfo", Parcelable.class.cast(editMedicineInfo));
        } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
          __outArguments.putSerializable("editMedicineInfo", Serializable.class.cast(editMedicineInfo));
        } else {
          throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // fromEdit is always present here because the constructor requires it. The details screen's
      // action to the same destination instead falls back to a default of 1.
      if (arguments.containsKey("fromEdit")) {
        int fromEdit = (int) arguments.get("fromEdit");
        __outArguments.putInt("fromEdit", fromEdit);
      }
      return __outArguments;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_archiveListFragment_to_addMedicineFragment;
    }

    @SuppressWarnings("unchecked")
    public int getFromFrag() {
      return (int) arguments.get("fromFrag");
    }

    @SuppressWarnings("unchecked")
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
      ActionArchiveListFragmentToAddMedicineFragment that = (ActionArchiveListFragmentToAddMedicineFragment) object;
      if (arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag")) {
        return false;
      }
      if (getFromFrag() != that.getFromFrag()) {
        return false;
      }
      if (arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo")) {
        return false;
      }
      // Null-safe: the values are equal when both are null, otherwise MedicineInfo.equals decides.
      // This matters here because null is a legal value.
      if (getEditMedicineInfo() != null ? !getEditMedicineInfo().equals(that.getEditMedicineInfo()) : that.getEditMedicineInfo() != null) {
        return false;
      }
      if (arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit")) {
        return false;
      }
      if (getFromEdit() != that.getFromEdit()) {
        return false;
      }
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getFromFrag();
      // A null MedicineInfo contributes 0, so a null and a MedicineInfo whose hash is 0 land on
      // the same hash, while equals still tells them apart.
      result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
      result = 31 * result + getFromEdit();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArchiveListFragmentToAddMedicineFragment(actionId=" + getActionId() + "){"
          + "fromFrag=" + getFromFrag()
          + ", editMedicineInfo=" + getEditMedicineInfo()
          + ", fromEdit=" + getFromEdit()
          + "}";
    }
  }
}
