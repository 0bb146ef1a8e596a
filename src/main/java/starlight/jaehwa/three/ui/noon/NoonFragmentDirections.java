/*
 * Builds the navigation requests that leave the noon screen, each pairing an action id from R with
 * the arguments its destination expects. Static factories create them: actions with no arguments
 * use ActionOnlyNavDirections. Each nested class keeps its values in a private map, changes them
 * through chained setters, and turns them into a fresh Bundle when getArguments is called. Its
 * Bundle keys must match the names the receiving side reads; for example,
 * CalendarFragmentArgs.fromBundle reads the "InfoId" that ActionNoonFragmentToCalendarFragment
 * writes.
 */
package starlight.jaehwa.three.ui.noon;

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

public class NoonFragmentDirections
{
    /**
     * The private constructor limits the class to its static factories.
     */
    private NoonFragmentDirections() {}

    public static NavDirections actionNoonFragmentToArchiveListFragment() { return new ActionOnlyNavDirections(R.id.action_noonFragment_to_archiveListFragment); }

    /**
     * Requires a non-null medicine: the constructor throws IllegalArgumentException on null rather
     * than relying on the annotation alone.
     */
    @NonNull
    public static ActionNoonFragmentToDetailsFragment actionNoonFragmentToDetailsFragment(int fromFragDetail, @NonNull MedicineInfo selectedMedicineInfo) { return new ActionNoonFragmentToDetailsFragment(fromFragDetail, selectedMedicineInfo); }

    @NonNull
    public static ActionNoonFragmentToCalendarFragment actionNoonFragmentToCalendarFragment(long InfoId) { return new ActionNoonFragmentToCalendarFragment(InfoId); }

    @NonNull
    public static NavDirections actionNoonFragmentToWeekCalendarFragment() { return new ActionOnlyNavDirections(R.id.action_noonFragment_to_weekCalendarFragment);}

    /**
     * editMedicineInfo may be null. It is still stored under its key, so the Bundle carries an
     * explicit null entry.
     */
    @NonNull
    public static ActionNoonFragmentToAddMedicineFragment actionNoonFragmentToAddMedicineFragment(int fromFrag, @Nullable MedicineInfo editMedicineInfo, int fromEdit) { return new ActionNoonFragmentToAddMedicineFragment(fromFrag, editMedicineInfo, fromEdit); }

    /**
     * Starts with no isFromEdit entry, so getArguments writes false unless setIsFromEdit is called
     * first.
     */
    @NonNull
    public static ActionNoonFragmentToSettingsFragment actionNoonFragmentToSettingsFragment() {return new ActionNoonFragmentToSettingsFragment(); }

    public static class ActionNoonFragmentToCalendarFragment implements NavDirections
    {
        /**
         * Always holds "InfoId" from construction, so getInfoId and hashCode never unbox a missing
         * value.
         */
        private final HashMap arguments = new HashMap();

        private ActionNoonFragmentToCalendarFragment(long InfoId) { arguments.put("InfoId", InfoId); }

        @NonNull
        public ActionNoonFragmentToCalendarFragment setInfoId(long InfoId)
        {
            arguments.put("InfoId", InfoId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            // A new Bundle is built on each call, so a setInfoId made after an earlier call shows
            // up in the next Bundle.
            Bundle __result = new Bundle();

            if (arguments.containsKey("InfoId"))
            {
                long InfoId = (long) arguments.get("InfoId");
                __result.putLong("InfoId", InfoId);
            }

            return __result;
        }

        @Override
        public int getActionId() { return R.id.action_noonFragment_to_calendarFragment; }

        public long getInfoId() { return (long) arguments.get("InfoId"); }

        @SuppressWarnings({"rawtypes", "SimplifiableIfStatement"})
        @Override
        public boolean equals(@Nullable Object object)
        {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionNoonFragmentToCalendarFragment that = (ActionNoonFragmentToCalendarFragment) object;

            if (arguments.containsKey("InfoId") != that.arguments.containsKey("InfoId")) return false;
            if (getInfoId() != that.getInfoId()) return false;

            // The action id is the same constant for every instance of this class, so equality in
            // practice rests on InfoId.
            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode()
        {
            int result = 1;
            // Applies the same 64-to-32-bit fold as CalendarFragmentArgs, then mixes in the action
            // id on the next line so it also affects the hash.
            result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));
            result = 31 * result + getActionId();

            return result;
        }

        @Override
        @NonNull
        public String toString() { return "ActionNoonFragmentToCalendarFragment(actionId=" + getActionId() + "){" + "InfoId=" + getInfoId() + "}"; }
    }

    public static class ActionNoonFragmentToSettingsFragment implements NavDirections
    {
        /**
         * Starts empty. The only entry it can ever hold is the optional isFromEdit flag.
         */
        private final HashMap arguments = new HashMap();

        private ActionNoonFragmentToSettingsFragment() { }

        @NonNull
        public ActionNoonFragmentToSettingsFragment setIsFromEdit(boolean isFromEdit)
        {
            arguments.put("isFromEdit", isFromEdit);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();

            // An absent flag is written as false, so the receiving side always finds the key.
            if (arguments.containsKey("isFromEdit"))
            {
                boolean isFromEdit = (boolean) arguments.get("isFromEdit");
                __result.putBoolean("isFromEdit", isFromEdit);
            }
            else
                __result.putBoolean("isFromEdit", false);

            return __result;
        }

        @Override
        public int getActionId() { return R.id.action_noonFragment_to_settingsFragment; }

        /**
         * Returns false when the flag was never set, matching what getArguments writes in that
         * case.
         */
        public boolean getIsFromEdit() { return arguments.containsKey("isFromEdit") && (boolean) arguments.get("isFromEdit"); }

        @SuppressWarnings({"rawtypes", "SimplifiableIfStatement"})
        @Override
        public boolean equals(Object object)
        {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionNoonFragmentToSettingsFragment that = (ActionNoonFragmentToSettingsFragment) object;

            // An instance that never had setIsFromEdit called and one set to false compare unequal
            // here, even though both produce a Bundle holding false.
            if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit"))
                return false;
            if (getIsFromEdit() != that.getIsFromEdit()) return false;

            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode()
        {
            int result = 1;
            // Example: a true flag gives 31 * 1 + 1 = 32. The next line turns that into 32 * 31
            // plus the action id.
            result = 31 * result + (getIsFromEdit() ? 1 : 0);
            result = 31 * result + getActionId();

            return result;
        }

        @Override
        @NonNull
        public String toString() { return "ActionNoonFragmentToSettingsFragment(actionId=" + getActionId() + "){" + "isFromEdit=" + getIsFromEdit() + "}"; }
    }

    public static class ActionNoonFragmentToDetailsFragment implements NavDirections
    {
        private final HashMap arguments = new HashMap();

        /**
         * fromFragDetail is stored before the null check, but a throw discards the whole object,
         * so no half-filled instance is ever returned.
         */
        private ActionNoonFragmentToDetailsFragment(int fromFragDetail, @NonNull MedicineInfo selectedMedicineInfo)
        {
            arguments.put("fromFragDetail", fromFragDetail);
            if (selectedMedicineInfo == null)
            {
                throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
            }

            arguments.put("selectedMedicineInfo", selectedMedicineInfo);
        }

        @NonNull
        public ActionNoonFragmentToDetailsFragment setFromFragDetail(int fromFragDetail)
        {
            arguments.put("fromFragDetail", fromFragDetail);
            return this;
        }

        @NonNull
        public ActionNoonFragmentToDetailsFragment setSelectedMedicineInfo(@NonNull MedicineInfo selectedMedicineInfo)
        {
            // Applies the same null rule as the constructor, so getSelectedMedicineInfo never
            // returns null for this class.
            if (selectedMedicineInfo == null)
            {
                throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
            }

            arguments.put("selectedMedicineInfo", selectedMedicineInfo);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();

            if (arguments.containsKey("fromFragDetail"))
            {
                int fromFragDetail = (int) arguments.get("fromFragDetail");
                __result.putInt("fromFragDetail", fromFragDetail);
            }

            if (arguments.containsKey("selectedMedicineInfo"))
            {
                MedicineInfo selectedMedicineInfo = (MedicineInfo) arguments.get("selectedMedicineInfo");
                // The test is on the class, not the value, so the branch taken is fixed for
                // MedicineInfo. A null value also takes this branch and is stored as a null
                // Parcelable.
                if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null)
                {
                    __result.putParcelable("selectedMedicineInfo", Parcelable.class.cast(selectedMedicineInfo));
                }
                else if (Serializable.class.isAssignableFrom(MedicineInfo.class))
                {
                    __result.putSerializable("selectedMedicineInfo", Serializable.class.cast(selectedMedicineInfo));
                }
                else
                {
                    // Reached only when MedicineInfo is neither Parcelable nor Serializable. The
                    // error appears when navigation asks for the Bundle, not when the action is
                    // built.
                    throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }

            return __result;
        }

        @Override
        public int getActionId() { return R.id.action_noonFragment_to_detailsFragment; }

        /**
         * Unboxes the stored Integer. The constructor always puts this key, so a value is always
         * present.
         */
        public int getFromFragDetail() { return (int) arguments.get("fromFragDetail"); }

        @SuppressWarnings("unchecked")
        @NonNull
        public MedicineInfo getSelectedMedicineInfo() { return (MedicineInfo) arguments.get("selectedMedicineInfo"); }

        @SuppressWarnings({"rawtypes", "SimplifiableIfStatement"})
        @Override
        public boolean equals(Object object)
        {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionNoonFragmentToDetailsFragment that = (ActionNoonFragmentToDetailsFragment) object;

            if (arguments.containsKey("fromFragDetail") != that.arguments.containsKey("fromFragDetail"))
                return false;
            if (getFromFragDetail() != that.getFromFragDetail()) return false;
            if (arguments.containsKey("selectedMedicineInfo") != that.arguments.containsKey("selectedMedicineInfo"))
                return false;
            // Compares medicines with their own equals. The other branch treats two nulls as equal
            // and a null against a non-null as different.
            if (getSelectedMedicineInfo() != null ? !getSelectedMedicineInfo().equals(that.getSelectedMedicineInfo()) : that.getSelectedMedicineInfo() != null)
                return false;

            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode()
        {
            int result = 1;
            result = 31 * result + getFromFragDetail();
            // A null medicine would contribute 0, but the constructor and setter keep this entry
            // non-null.
            result = 31 * result + (getSelectedMedicineInfo() != null ? getSelectedMedicineInfo().hashCode() : 0);
            result = 31 * result + getActionId();

            return result;
        }

        @Override
        @NonNull
        public String toString() { return "ActionNoonFragmentToDetailsFragment(actionId=" + getActionId() + "){" + "fromFragDetail=" + getFromFragDetail() + ", selectedMedicineInfo=" + getSelectedMedicineInfo() + "}"; }
    }

    public static class ActionNoonFragmentToAddMedicineFragment implements NavDirections
    {
        private final HashMap arguments = new HashMap();

        /**
         * All three keys are stored even when editMedicineInfo is null. As a result, every
         * containsKey check below is true and the int getters always find a value.
         */
        private ActionNoonFragmentToAddMedicineFragment(int fromFrag, @Nullable MedicineInfo editMedicineInfo, int fromEdit)
        {
            arguments.put("fromFrag", fromFrag);
            arguments.put("editMedicineInfo", editMedicineInfo);
            arguments.put("fromEdit", fromEdit);
        }

        @NonNull
        public ActionNoonFragmentToAddMedicineFragment setFromFrag(int fromFrag)
        {
            arguments.put("fromFrag", fromFrag);
            return this;
        }

        @NonNull
        public ActionNoonFragmentToAddMedicineFragment setEditMedicineInfo(@Nullable MedicineInfo editMedicineInfo)
        {
            arguments.put("editMedicineInfo", editMedicineInfo);
            return this;
        }

        @NonNull
        public ActionNoonFragmentToAddMedicineFragment setFromEdit(int fromEdit)
        {
            arguments.put("fromEdit", fromEdit);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();

            if (arguments.containsKey("fromFrag"))
            {
                int fromFrag = (int) arguments.get("fromFrag");
                __result.putInt("fromFrag", fromFrag);
            }

            if (arguments.containsKey("editMedicineInfo"))
            {
                MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
                // A null editMedicineInfo ends up here and is written as a null Parcelable, which
                // keeps the key present in the Bundle.
                if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null)
                {
                    __result.putParcelable("editMedicineInfo", Parcelable.class.cast(editMedicineInfo));
                }
                else if (Serializable.class.isAssignableFrom(MedicineInfo.class))
                {
                    __result.putSerializable("editMedicineInfo", Serializable.class.cast(editMedicineInfo));
                }
                else
                {
                    throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("fromEdit"))
            {
                int fromEdit = (int) arguments.get("fromEdit");
                __result.putInt("fromEdit", fromEdit);
            }
            return __result;
        }

        @Override
        public int getActionId() { return R.id.action_noonFragment_to_addMedicineFragment; }

        /**
         * Unboxes the stored Integer. The constructor guarantees the key exists.
         */
        public int getFromFrag() { return (int) arguments.get("fromFrag"); }

        @SuppressWarnings("unchecked")
        @Nullable
        public MedicineInfo getEditMedicineInfo() { return (MedicineInfo) arguments.get("editMedicineInfo"); }

        public int getFromEdit() { return (int) arguments.get("fromEdit"); }

        @SuppressWarnings({"rawtypes", "SimplifiableIfStatement"})
        @Override
        public boolean equals(Object object)
        {
            if (this == object) return true;
            if (object == null || getClass() != object.getClass()) return false;

            ActionNoonFragmentToAddMedicineFragment that = (ActionNoonFragmentToAddMedicineFragment) object;

            if (arguments.containsKey("fromFrag") != that.arguments.containsKey("fromFrag"))
                return false;
            if (getFromFrag() != that.getFromFrag()) return false;
            if (arguments.containsKey("editMedicineInfo") != that.arguments.containsKey("editMedicineInfo"))
                return false;
            // Two null medicines count as equal; a null and a non-null medicine do not.
            if (getEditMedicineInfo() != null ? !getEditMedicineInfo().equals(that.getEditMedicineInfo()) : that.getEditMedicineInfo() != null)
                return false;
            if (arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit"))
                return false;
            if (getFromEdit() != that.getFromEdit()) return false;

            return getActionId() == that.getActionId();

        }

        @Override
        public int hashCode()
        {
            int result = 1;
            // Example: fromFrag 1, a null medicine and fromEdit 0 give 31 + 1 = 32, then 32 * 31 +
            // 0 = 992, then 992 * 31 + 0 = 30752. The last step adds 30752 * 31 to the action id.
            result = 31 * result + getFromFrag();
            result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
            result = 31 * result + getFromEdit();
            result = 31 * result + getActionId();

            return result;
        }

        @Override
        @NonNull
        public String toString() { return "ActionNoonFragmentToAddMedicineFragment(actionId=" + getActionId() + "){" + "fromFrag=" + getFromFrag() + ", editMedicineInfo=" + getEditMedicineInfo() + ", fromEdit=" + getFromEdit() + "}"; }
    }
}
