package mozilla.components.feature.push;

/**
 * Helpers for service type values that are passed around as plain ints.
 */
public final class ServiceTypeUtils {
    /**
     * Always throws a {@link NullPointerException}.
     */
    public static void throwNullPointer(Object value) {
        // Throwing a null reference raises a NullPointerException whatever the argument is.
        throw null;
    }

    /**
     * Converts a service type value to its name.
     *
     * @param type The service type value.
     * @return "FCM" for the FCM type, "null" for any other value.
     */
    public static String stringValueOf(int type) {
        // Only 1 has a name. Zero, negatives and every other value give "null".
        if (type == 1) {
            return "FCM";
        }
        return "null";
    }
}
