/*
 * Supplies the navigation actions that leave the add-medicine screen. Each static method wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments, for a NavController to
 * follow. The private constructor leaves only these static factories in use, and each call returns
 * a new directions object.
 */
package starlight.jaehwa.three.ui.addmedicine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import starlight.jaehwa.three.R;

public class AddMedicineFragmentDirections {
  private AddMedicineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddMedicineFragmentToMorningFragment() {
    return new ActionOnlyNavDirections(R.id.action_addMedicineFragment_to_morningFragment);
  }

  @NonNull
  public static NavDirections actionAddMedicineFragmentToNoonFragment() {
    return new ActionOnlyNavDirections(R.id.action_addMedicineFragment_to_noonFragment);
  }

  @NonNull
  public static NavDirections actionAddMedicineFragmentToEveningFragment() {
    return new ActionOnlyNavDirections(R.id.action_addMedicineFragment_to_eveningFragment);
  }

  @NonNull
  public static NavDirections actionAddMedicineFragmentToEtcFragment() {
    return new ActionOnlyNavDirections(R.id.action_addMedicineFragment_to_etcFragment);
  }

  @NonNull
  public static NavDirections actionAddMedicineFragmentToArchiveListFragment() {
    // Like the other four actions, the archive-list action passes an empty argument set to its
    // destination.
    return new ActionOnlyNavDirections(R.id.action_addMedicineFragment_to_archiveListFragment);
  }
}
