/*
 * Carries the single boolean navigation argument isFromEdit for the settings screen, converting
 * between a Bundle and a typed object. fromBundle reads the key and stores false when it is
 * absent, and toBundle writes it back the same way, so the Bundle it returns always holds the key.
 * The nested Builder fills its own map, and build copies that map into a new instance. equals,
 * hashCode and toString all read the value through getIsFromEdit.
 */
package starlight.jaehwa.three.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SettingsFragmentArgs() {
  }

  private SettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // Sets the class loader before any value is read so that parcelled values resolve against the
    // app's classes; here only a boolean is read.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isFromEdit")) {
      boolean isFromEdit;
      isFromEdit = bundle.getBoolean("isFromEdit");
      __result.arguments.put("isFromEdit", isFromEdit);
    } else {
      // Storing false for a missing key means an instance from fromBundle always has an entry to
      // unbox.
      __result.arguments.put("isFromEdit", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromEdit() {
    // Instances from fromBundle always hold the key; instances from Builder hold it only after
    // setIsFromEdit was called.
    return (boolean) arguments.get("isFromEdit");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("isFromEdit")) {
      boolean isFromEdit = (boolean) arguments.get("isFromEdit");
      __result.putBoolean("isFromEdit", isFromEdit);
    } else {
      __result.putBoolean("isFromEdit", false);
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
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    if (arguments.containsKey("isFromEdit") != that.arguments.containsKey("isFromEdit")) {
      return false;
    }
    if (getIsFromEdit() != that.getIsFromEdit()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, this gives 32 when the value is true and 31 when it is false.
    result = 31 * result + (getIsFromEdit() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "isFromEdit=" + getIsFromEdit()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(@NonNull SettingsFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setters do not change original.
      this.arguments.putAll(original.arguments);
    }

    public @NonNull SettingsFragmentArgs build() {
      SettingsFragmentArgs result = new SettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsFromEdit(boolean isFromEdit) {
      this.arguments.put("isFromEdit", isFromEdit);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromEdit() {
      return (boolean) arguments.get("isFromEdit");
    }
  }
}
