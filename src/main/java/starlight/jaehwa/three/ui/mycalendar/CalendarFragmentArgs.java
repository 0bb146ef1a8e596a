/*
 * Carries the calendar screen's one required long value, stored under the key "InfoId", between a
 * Bundle and typed access. fromBundle reads the value from a Bundle built by a navigation action,
 * and toBundle writes it back under the same key. Builder creates new instances or copies existing
 * ones. All of these paths share one map, and every path puts an "InfoId" entry in it.
 */
package starlight.jaehwa.three.ui.mycalendar;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CalendarFragmentArgs implements NavArgs
{
    /**
     * Holds the boxed InfoId. fromBundle and both Builder constructors always store it, so the
     * unboxing in getInfoId, equals and hashCode always finds a value.
     */
    private final HashMap arguments = new HashMap();

    private CalendarFragmentArgs() {}

    private CalendarFragmentArgs(HashMap argumentsMap) { arguments.putAll(argumentsMap); }

    @NonNull
    public static CalendarFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        CalendarFragmentArgs __result = new CalendarFragmentArgs();
        // Sets the class loader that Bundle uses when it unpacks stored objects.
        bundle.setClassLoader(CalendarFragmentArgs.class.getClassLoader());

        // A missing key fails here at once, rather than later as a null unboxing in getInfoId.
        if (bundle.containsKey("InfoId"))
        {
            long InfoId;
            InfoId = bundle.getLong("InfoId");
            __result.arguments.put("InfoId", InfoId);
        }
        else
            throw new IllegalArgumentException("Required argument \"InfoId\" is missing and does not have an android:defaultValue");

        return __result;
    }

    public long getInfoId() { return (long) arguments.get("InfoId"); }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle()
    {
        Bundle __result = new Bundle();

        if (arguments.containsKey("InfoId"))
        {
            long InfoId = (long) arguments.get("InfoId");
            __result.putLong("InfoId", InfoId);
        }

        return __result;
    }

    @SuppressWarnings({"rawtypes", "SimplifiableIfStatement"})
    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        CalendarFragmentArgs that = (CalendarFragmentArgs) object;

        if (arguments.containsKey("InfoId") != that.arguments.containsKey("InfoId")) return false;

        return getInfoId() == that.getInfoId();
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half. For InfoId 5
        // the high half is 0, so the result is 31 * 1 + 5 = 36.
        result = 31 * result + (int)(getInfoId() ^ (getInfoId() >>> 32));

        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "CalendarFragmentArgs{" + "InfoId=" + getInfoId()  + "}";
    }

    public static class Builder
    {
        private final HashMap arguments = new HashMap();

        public Builder(long InfoId) { arguments.put("InfoId", InfoId); }

        /**
         * Copies the map entries, so later setInfoId calls on the builder leave original
         * unchanged.
         */
        public Builder(@NonNull CalendarFragmentArgs original) { arguments.putAll(original.arguments); }

        @NonNull
        public CalendarFragmentArgs build() { return new CalendarFragmentArgs(arguments); }

        @NonNull
        public Builder setInfoId(long InfoId)
        {
            arguments.put("InfoId", InfoId);
            return this;
        }

        public long getInfoId() { return (long) arguments.get("InfoId"); }
    }
}
