/*
 * Reads and writes the two arguments the details screen receives: an int fromFragDetail and a
 * required non-null MedicineInfo. fromBundle validates an incoming Bundle and fills a private
 * HashMap, the getters read that map, and toBundle turns it back into a Bundle under the same
 * keys. The nested Builder assembles an instance in code, either from fresh values or by copying
 * an existing instance, and build hands its map to a private constructor.
 */
package starlight.jaehwa.three.ui.details;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.database.MedicineInfo;

public class DetailsFragmentArgs implements NavArgs {
  /**
   * Boxed values keyed by argument name. Any instance produced by fromBundle or by a Builder holds
   * both keys, since each path either requires or copies them.
   */
  private HashMap arguments = new HashMap();

  private DetailsFragmentArgs() {
  }

  /**
   * Copies the entries with putAll, so changes made to a Builder after build() do not alter the
   * built instance; the MedicineInfo object itself is shared, not copied.
   */
  private DetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DetailsFragmentArgs __result = new DetailsFragmentArgs();
    // Sets the class loader before any read so the Bundle can unmarshal app classes such as
    // MedicineInfo.
    bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
    // Both keys are required and have no default. A Bundle lacking either makes fromBundle throw
    // IllegalArgumentException, and fromFragDetail is checked first.
    if (bundle.containsKey("fromFragDetail")) {
      int fromFragDetail;
      fromFragDetail = bundle.getInt("fromFragDetail");
      __result.arguments.put("fromFragDetail", fromFragDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"fromFragDetail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedMedicineInfo")) {
      // Fails early if MedicineInfo implements neither interface, since no Bundle entry could hold
      // it.
      if (!Parcelable.class.isAssignableFrom(MedicineInfo.class) &&
          !Serializable.class.isAssignableFrom(MedicineInfo.class)) {
        throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Bundle.get returns Object however the value was stored, so one cast covers both Parcelable
      // and Serializable entries; a value of another type fails with ClassCastException.
      MedicineInfo selectedMedicineInfo = (MedicineInfo) bundle.get("selectedMedicineInfo");
      // A key that is present but holds null is rejected just like a missing key.
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedMedicineInfo\" is missing and does not have an android:defaultValue");
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("fromFragDetail")) {
      int fromFragDetail = (int) arguments.get("fromFragDetail");
      __outBundle.putInt("fromFragDetail", fromFragDetail);
    }
    if (arguments.containsKey("selectedMedicineInfo")) {
      MedicineInfo selectedMedicineInfo = (MedicineInfo) arguments.get("selectedMedicineInfo");
      // Same encoding choice as the actions that send this argument: Parcelable first, then
      // Serializable, otherwise an exception.
      if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || selectedMedicineInfo == null) {
        __outBundle.putParcelable("selectedMedicineInfo", Parcelable.class.cast(selectedMedicineInfo));
      } else if (Serializable.class.isAssignableFrom(MedicineInfo.class)) {
        __outBundle.putSerializable("selectedMedicineInfo", Serializable.class.cast(selectedMedicineInfo));
      } else {
        throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Compares only argument values; unlike the action classes, there is no action id to include.
    DetailsFragmentArgs that = (DetailsFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, fromFragDetail 3 gives 31*1+3 = 34; the final result is 34*31 plus the
    // MedicineInfo hash, or plus 0 when it is null.
    result = 31 * result + getFromFragDetail();
    result = 31 * result + (getSelectedMedicineInfo() != null ? getSelectedMedicineInfo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DetailsFragmentArgs{"
        + "fromFragDetail=" + getFromFragDetail()
        + ", selectedMedicineInfo=" + getSelectedMedicineInfo()
        + "}";
  }

  public static class Builder {
    /**
     * A map separate from any built instance; build() copies it, so one Builder can produce
     * several independent instances.
     */
    private HashMap arguments = new HashMap();

    public Builder(int fromFragDetail, @NonNull MedicineInfo selectedMedicineInfo) {
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("fromFragDetail", fromFragDetail);
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
    }

    /**
     * Starts from an existing instance's values, so a caller can change one argument and keep the
     * other.
     */
    public Builder(@NonNull DetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DetailsFragmentArgs build() {
      DetailsFragmentArgs result = new DetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFromFragDetail(int fromFragDetail) {
      this.arguments.put("fromFragDetail", fromFragDetail);
      return this;
    }

    @NonNull
    public Builder setSelectedMedicineInfo(@NonNull MedicineInfo selectedMedicineInfo) {
      if (selectedMedicineInfo == null) {
        throw new IllegalArgumentException("Argument \"selectedMedicineInfo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedMedicineInfo", selectedMedicineInfo);
      return this;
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
  }
}
