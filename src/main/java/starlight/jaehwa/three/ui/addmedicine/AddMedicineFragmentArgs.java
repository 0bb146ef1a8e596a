/*
 * Carries the three navigation arguments for the add-medicine screen in a string-keyed HashMap.
 * fromBundle reads them from a Bundle and rejects any missing key, Builder assembles them in code,
 * and toBundle writes them back under the same keys. The getters read the map directly, so on a
 * map that lacks a key the int getters throw when unboxing null; fromBundle and the three-argument
 * Builder constructor always fill all three keys. equals, hashCode and toString are built from
 * those getters.
 */
package starlight.jaehwa.three.ui.addmedicine;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import starlight.jaehwa.three.database.MedicineInfo;

public class AddMedicineFragmentArgs implements NavArgs {
  /**
   * Ints are stored boxed, and editMedicineInfo may be stored as a null value, which still counts
   * as present for containsKey.
   */
  private final HashMap arguments = new HashMap();

  private AddMedicineFragmentArgs() {
  }

  /**
   * Copies the Builder's entries into this instance's own map, so later Builder setters do not
   * change an args object already built; the MedicineInfo reference itself is shared.
   */
  private AddMedicineFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddMedicineFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddMedicineFragmentArgs __result = new AddMedicineFragmentArgs();
    // Sets the app's class loader so that a parcelled MedicineInfo can be unmarshalled when
    // bundle.get reads it.
    bundle.setClassLoader(AddMedicineFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromFrag")) {
      int fromFrag;
      fromFrag = bundle.getInt("fromFrag");
      __result.arguments.put("fromFrag", fromFrag);
    } else {
      throw new IllegalArgumentException("Required argument \"fromFrag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("editMedicineInfo")) {
      MedicineInfo editMedicineInfo;
      // This check depends only on MedicineInfo's type, so it gives the same answer for every
      // bundle; a stored null passes through and is kept as a present-but-null argument.
      if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || Serializable.class.isAssignableFrom(MedicineInfo.class)) {
        editMedicineInfo = (MedicineInfo) bundle.get("editMedicineInfo");
      } else {
        throw new UnsupportedOperationException(MedicineInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("editMedicineInfo", editMedicineInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"editMedicineInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromEdit")) {
      int fromEdit;
      fromEdit = bundle.getInt("fromEdit");
      __result.arguments.put("fromEdit", fromEdit);
    } else {
      throw new IllegalArgumentException("Required argument \"fromEdit\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getFromFrag() {
    // Unboxes the stored Integer; a map without this key throws NullPointerException here.
    return (int) arguments.get("fromFrag");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MedicineInfo getEditMedicineInfo() {
    return (MedicineInfo) arguments.get("editMedicineInfo");
  }

  public int getFromEdit() {
    return (int) arguments.get("fromEdit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes only the keys present in the map, so a later fromBundle on the result succeeds only
    // if all three were set.
    Bundle __result = new Bundle();
    if (arguments.containsKey("fromFrag")) {
      int fromFrag = (int) arguments.get("fromFrag");
      __result.putInt("fromFrag", fromFrag);
    }
    if (arguments.containsKey("editMedicineInfo")) {
      MedicineInfo editMedicineInfo = (MedicineInfo) arguments.get("editMedicineInfo");
      // A null value takes the Parcelable branch whatever MedicineInfo implements, since casting
      // null succeeds for any type, and putParcelable stores the null under the key.
      if (Parcelable.class.isAssignableFrom(MedicineInfo.class) || editMedicineInfo == null) {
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddMedicineFragmentArgs that = (AddMedicineFragmentArgs) object;
    // Key presence is compared before each value, so two objects differ if one has a key the other
    // lacks; editMedicineInfo is compared with MedicineInfo.equals, and two nulls count as equal.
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
    if (arguments.containsKey("fromEdit") != that.arguments.containsKey("fromEdit")) {
      return false;
    }
    if (getFromEdit() != that.getFromEdit()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the fields with the usual 31 multiplier: for fromFrag 1, a null editMedicineInfo
    // and fromEdit 0 the steps are 31*1+1=32, 31*32+0=992, 31*992+0=30752.
    int result = 1;
    result = 31 * result + getFromFrag();
    result = 31 * result + (getEditMedicineInfo() != null ? getEditMedicineInfo().hashCode() : 0);
    result = 31 * result + getFromEdit();
    return result;
  }

  @Override
  public String toString() {
    return "AddMedicineFragmentArgs{"
        + "fromFrag=" + getFromFrag()
        + ", editMedicineInfo=" + getEditMedicineInfo()
        + ", fromEdit=" + getFromEdit()
        + "}";
  }

  /**
   * Accumulates arguments in its own map; the three-argument constructor sets every key, while the
   * copy constructor takes whatever keys the original held.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int fromFrag, @Nullable MedicineInfo editMedicineInfo, int fromEdit) {
      arguments.put("fromFrag", fromFrag);
      arguments.put("editMedicineInfo", editMedicineInfo);
      arguments.put("fromEdit", fromEdit);
    }

    public Builder(@NonNull AddMedicineFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public AddMedicineFragmentArgs build() {
      // The constructor copies this map, so the same Builder can be changed and built again
      // without touching earlier results.
      AddMedicineFragmentArgs result = new AddMedicineFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFromFrag(int fromFrag) {
      arguments.put("fromFrag", fromFrag);
      return this;
    }

    @NonNull
    public Builder setEditMedicineInfo(@Nullable MedicineInfo editMedicineInfo) {
      arguments.put("editMedicineInfo", editMedicineInfo);
      return this;
    }

    @NonNull
    public Builder setFromEdit(int fromEdit) {
      arguments.put("fromEdit", fromEdit);
      return this;
    }

    public int getFromFrag() {
      return (int) arguments.get("fromFrag");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MedicineInfo getEditMedicineInfo() {
      return (MedicineInfo) arguments.get("editMedicineInfo");
    }

    public int getFromEdit() {
      return (int) arguments.get("fromEdit");
    }
  }
}
