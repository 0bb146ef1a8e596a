/*
 * Builds the navigation requests that leave the evening screen: each static factory returns a
 * NavDirections pairing a resource action id with an argument Bundle. Four nested classes keep
 * their arguments in a private HashMap keyed by the Bundle key names. The constructor and the
 * chainable setters fill that map, and getArguments copies it into a fresh Bundle whenever the
 * directions are used to navigate. The archive list and week calendar routes carry no arguments,
 * so they use ActionOnlyNavDirections with only an id. equals and hashCode cover both the
 * arguments and the action id, so two requests for the same route with the same values compare
 * equal.
 */
package starlight.jaehwa.three.ui.evening;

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

public class EveningFragmentDirections {
    /**
     * The private constructor blocks instantiation, so callers reach the routes only through the
     * static factories below.
     */
    private EveningFragmentDirections() {
    }

    /**
     * editMedicineInfo may be null; the key is still stored, so the Bundle then holds an explicit
     * null entry under editMedicineInfo.
     */
    @NonNull
    public static ActionEveningFragmentToAddMedicineFragment actionEveningFragmentToAddMedicineFragment(int fromFrag,
            @Nullable MedicineInfo editMedicineInfo, int fromEdit) {
        return new ActionEveningFragmentToAddMedicineFragment(fromFrag, editMedicineInfo, fromEdit);
    }

    /**
     * A null selectedMedicineInfo is rejected with IllegalArgumentException by the constructor,
     * not silently carried into the Bundle.
     */
    @NonNull
    public static ActionEveningFragmentToDetailsFragment actionEveningFragmentToDetailsFragment(int fromFragDetail,
            @NonNull MedicineInfo selectedMedicineInfo) {
        return new ActionEveningFragmentToDetailsFragment(fromFragDetail, selectedMedicineInfo);
    }

    /**
     * No argument is required here; isFromEdit is optional and can be chained on afterwards with
     * setIsFromEdit.
     */
    @NonNull
    public static ActionEveningFragmentToSettingsFragment actionEveningFragmentToSettingsFragment() {
        return new ActionEveningFragmentToSettingsFragment();
    }

    @NonNull
    public static NavDirections actionEveningFragmentToArchiveListFragment() {
        return new ActionOnlyNavDirections(R.id.action_eveningFragment_to_archiveListFragment);
    }

    /**
     * The id is boxed to a Long inside the returned object, and getArguments writes it back out
     * with putLong.
     */
    @NonNull
    public static ActionEveningFragmentToCalendarFragment actionEveningFragmentToCalendarFragment(long InfoId) {
        return new ActionEveningFragmentToCalendarFragment(InfoId);
    }

    @NonNull
    public static NavDirections actionEveningFragmentToWeekCalendarFragment() {
        return new ActionOnlyNavDirections(R.id.action_eveningFragment_to_weekCalendarFragment);
    }

    public static class ActionEveningFragmentToAddMedicineFragment implements NavDirections {
        /**
         * Values are stored boxed (Integer, MedicineInfo), and each key doubles as its Bundle key,
         * so renaming a key changes what lands in the Bundle.
         */
        private final HashMap arguments = new HashMap();

        private ActionEveningFragmentToAddMedicineFragment(int fromFrag, @Nullable MedicineInfo editMedicineInfo,
                int fromEdit) {
            // All three keys are stored up front, so the unboxing casts in the getters and in
            // getArguments always find a value.
            this.arguments.put("fromFrag", fromFrag);
            this.arguments.put("editMedicineInfo", editMedicineInfo);
            this.arguments.put("fromEdit", fromEdit);
        }

        @NonNull
        public ActionEveningFragmentToAddMedicineFragment setFromFrag(int fromFrag) {
            this.arguments.put("fromFrag", fromFrag);
            return this;
        }

        @NonNull
        public ActionEveningFragmentToAddMedicineFragment setEditMedicineInfo(
                @Nullable MedicineInfo editMedicineInfo) {
            this.arguments.put("editMedicineInfo", editMedicineInfo);
            return this;
        }

        @NonNull
        public ActionEveningFragmentToAddMedicineFragment setFromEdit(int fromEdit) {
            this.arguments.put("fromEdit", fromEdit);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // The containsKey guard writes only keys that were set; here the constructor sets
            // every key, so all three always reach the Bundle.
            if (this.arguments.containsKey("fromFrag")) {
                int fromFrag = (Integer) this.arguments.get("fromFrag");
                __outBundle.putInt("fromFrag", fromFrag);
            }
            if (this.arguments.containsKey("editMedicineInfo")) {
                MedicineInfo editMedicineInfo = (MedicineInfo) this.arguments.get("editMedicineInfo");
                // The checks test the declared class MedicineInfo, not the runtime object:
                // Parcelable is preferred, and a null value also goes this way because a null
                // reference passes Parcelable.class.cast and putParcelable stores it.
                if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
                    __outBundle.putParcelable("editMedicineInfo", Parcelable.class.cast(editMedicineInfo));
                } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
                    __outBundle.putSerializable("editMedicineInfo", Serializable.class.cast(editMedicineInfo));
                } else {
                    // Reached only for a non-null value whose class implements neither interface,
                    // so the failure appears at navigation time, not when the object is built.
                    throw new UnsupportedOperationException(
                            MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must"
                                    + " be an Enum.");
                }
            }
            if (this.arguments.containsKey("fromEdit")) {
                int fromEdit = (Integer) this.arguments.get("fromEdit");
                __outBundle.putInt("fromEdit", fromEdit);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            // This id names the graph action, and it is also compared and hashed below, so
            // directions to different routes never compare equal.
            return R.id.action_eveningFragment_to_addMedicineFragment;
        }

        public int getFromFrag() {
            return (Integer) this.arguments.get("fromFrag");
        }

        @Nullable
        public MedicineInfo getEditMedicineInfo() {
            return (MedicineInfo) this.arguments.get("editMedicineInfo");
        }

        public int getFromEdit() {
            return (Integer) this.arguments.get("fromEdit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEveningFragmentToAddMedicineFragment that = (ActionEveningFragmentToAddMedicineFragment) object;
            // Presence is compared before value; with every key set at construction, this check
            // passes and the value comparison decides.
            if (this.arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag")) {
                return false;
            }
            if (getFromFrag() != that.getFromFrag()) {
                return false;
            }
            if (this.arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo")) {
                return false;
            }
            // Null-safe comparison: two null infos are equal, and otherwise MedicineInfo.equals
            // decides.
            if (getEditMedicineInfo() != null ? !getEditMedicineInfo().equals(that.getEditMedicineInfo())
                    : that.getEditMedicineInfo() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit")) {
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
            // Standard 31-multiplier hash; with fromFrag=2, a null info and fromEdit=1 it runs
            // 1→33→1023→31714, then 31714*31 plus the action id, wrapping on int overflow.
            result = 31 * result + getFromFrag();
            result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
            result = 31 * result + getFromEdit();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads through the getters, so a null info prints as "null".
            return "ActionEveningFragmentToAddMedicineFragment(actionId=" + getActionId()
                    + "){fromFrag=" + getFromFrag()
                    + ", editMedicineInfo=" + getEditMedicineInfo()
                    + ", fromEdit=" + getFromEdit()
                    + "}";
        }
    }

    public static class ActionEveningFragmentToDetailsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionEveningFragmentToDetailsFragment(int fromFragDetail,
                @NonNull MedicineInfo selectedMedicineInfo) {
            // The annotation alone does not stop nulls at runtime, so this explicit check enforces
            // the non-null rule.
            if (selectedMedicineInfo == null) {
                throw new IllegalArgumentException(
                        "Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
            }
            // Both keys are always present after this, so getFromFragDetail can unbox without a
            // missing-value case.
            this.arguments.put("fromFragDetail", fromFragDetail);
            this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
        }

        @NonNull
        public ActionEveningFragmentToDetailsFragment setFromFragDetail(int fromFragDetail) {
            this.arguments.put("fromFragDetail", fromFragDetail);
            return this;
        }

        @NonNull
        public ActionEveningFragmentToDetailsFragment setSelectedMedicineInfo(
                @NonNull MedicineInfo selectedMedicineInfo) {
            // The setter repeats the constructor's null check, so the stored selectedMedicineInfo
            // can never become null.
            if (selectedMedicineInfo == null) {
                throw new IllegalArgumentException(
                        "Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("fromFragDetail")) {
                int fromFragDetail = (Integer) this.arguments.get("fromFragDetail");
                __outBundle.putInt("fromFragDetail", fromFragDetail);
            }
            if (this.arguments.containsKey("selectedMedicineInfo")) {
                MedicineInfo selectedMedicineInfo = (MedicineInfo) this.arguments.get("selectedMedicineInfo");
                // Because nulls are rejected earlier, the branch here is picked by the type of
                // MedicineInfo alone.
                if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null) {
                    __outBundle.putParcelable("selectedMedicineInfo", Parcelable.class.cast(selectedMedicineInfo));
                } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
                    __outBundle.putSerializable("selectedMedicineInfo", Serializable.class.cast(selectedMedicineInfo));
                } else {
                    throw new UnsupportedOperationException(
                            MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must"
                                    + " be an Enum.");
                }
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_eveningFragment_to_detailsFragment;
        }

        public int getFromFragDetail() {
            // Unboxes the Integer stored by the constructor or by setFromFragDetail.
            return (Integer) this.arguments.get("fromFragDetail");
        }

        @NonNull
        public MedicineInfo getSelectedMedicineInfo() {
            return (MedicineInfo) this.arguments.get("selectedMedicineInfo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEveningFragmentToDetailsFragment that = (ActionEveningFragmentToDetailsFragment) object;
            if (this.arguments.containsKey("fromFragDetail") != that.arguments.containsKey("fromFragDetail")) {
                return false;
            }
            if (getFromFragDetail() != that.getFromFragDetail()) {
                return false;
            }
            if (this.arguments.containsKey("selectedMedicineInfo") != that.arguments
                    .containsKey("selectedMedicineInfo")) {
                return false;
            }
            // Null-safe form of the comparison even though both values are non-null by the checks
            // above.
            if (getSelectedMedicineInfo() != null
                    ? !getSelectedMedicineInfo().equals(that.getSelectedMedicineInfo())
                    : that.getSelectedMedicineInfo() != null) {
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
            // Same 31-multiplier scheme over two arguments plus the action id.
            result = 31 * result + getFromFragDetail();
            result = 31 * result + (getSelectedMedicineInfo() != null ? getSelectedMedicineInfo().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEveningFragmentToDetailsFragment(actionId=" + getActionId()
                    + "){fromFragDetail=" + getFromFragDetail()
                    + ", selectedMedicineInfo=" + getSelectedMedicineInfo()
                    + "}";
        }
    }

    public static class ActionEveningFragmentToSettingsFragment implements NavDirections {
        /**
         * The map starts empty; isFromEdit appears only after setIsFromEdit is called.
         */
        private final HashMap arguments = new HashMap();

        private ActionEveningFragmentToSettingsFragment() {
        }

        @NonNull
        public ActionEveningFragmentToSettingsFragment setIsFromEdit(boolean isFromEdit) {
            // The boolean is boxed to a Boolean, which the casts in getArguments and getIsFromEdit
            // rely on.
            this.arguments.put("isFromEdit", isFromEdit);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            // Unlike the other routes, isFromEdit is written in every case: the stored value when
            // set, false otherwise, so the receiver always finds the key.
            if (this.arguments.containsKey("isFromEdit")) {
                boolean isFromEdit = (Boolean) this.arguments.get("isFromEdit");
                __outBundle.putBoolean("isFromEdit", isFromEdit);
            } else {
                __outBundle.putBoolean("isFromEdit", false);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_eveningFragment_to_settingsFragment;
        }

        public boolean getIsFromEdit() {
            // The containsKey test short-circuits before the cast, so an unset key yields false
            // instead of unboxing a null.
            return this.arguments.containsKey("isFromEdit") && (Boolean) this.arguments.get("isFromEdit");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEveningFragmentToSettingsFragment that = (ActionEveningFragmentToSettingsFragment) object;
            // Equality tracks whether the setter was called, so an unset instance differs from one
            // set to false even though both produce the same Bundle and hash.
            if (this.arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
                return false;
            }
            // getIsFromEdit gives false when isFromEdit was never set, as getArguments does.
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
            // The boolean contributes 1 or 0, so unset and false hash the same.
            result = 31 * result + (getIsFromEdit() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEveningFragmentToSettingsFragment(actionId=" + getActionId()
                    + "){isFromEdit=" + getIsFromEdit()
                    + "}";
        }
    }

    public static class ActionEveningFragmentToCalendarFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionEveningFragmentToCalendarFragment(long InfoId) {
            // The long parameter autoboxes to a Long, matching the (Long) casts in getArguments
            // and getInfoId.
            this.arguments.put("InfoId", InfoId);
        }

        @NonNull
        public ActionEveningFragmentToCalendarFragment setInfoId(long InfoId) {
            this.arguments.put("InfoId", InfoId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("InfoId")) {
                // Unboxes back to a primitive for putLong; the key is always present since the
                // constructor stores it.
                long InfoId = (Long) this.arguments.get("InfoId");
                __outBundle.putLong("InfoId", InfoId);
            }
            return __outBundle;
        }

        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_eveningFragment_to_calendarFragment;
        }

        public long getInfoId() {
            // Returns whatever the constructor or setInfoId stored last.
            return (Long) this.arguments.get("InfoId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEveningFragmentToCalendarFragment that = (ActionEveningFragmentToCalendarFragment) object;
            if (this.arguments.containsKey("InfoId") != that.arguments.containsKey("InfoId")) {
                return false;
            }
            // Primitive comparison of the two ids after presence has matched.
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
            // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, e.g. InfoId 5
            // gives 5, and InfoId 1L<<32 gives 0x100000001, whose int cast is 1.
            result = 31 * result + (int) (getInfoId() ^ (getInfoId() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the action id and the InfoId as a decimal long.
            return "ActionEveningFragmentToCalendarFragment(actionId=" + getActionId()
                    + "){InfoId=" + getInfoId()
                    + "}";
        }
    }
}
