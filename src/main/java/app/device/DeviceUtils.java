/*
 * Offers null-tolerant Base64 helpers and a device check whose system feature lookups are stored
 * in static fields, so each is read once per process.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

public abstract class DeviceUtils {
    public static Boolean isWatchCached;
    public static Boolean hasCnFeatureCached;
    public static Boolean cachedValueD;
    public static Boolean cachedValueE;
    public static String cachedString;
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    // Flags 11 = URL_SAFE | NO_WRAP | NO_PADDING
    public static byte[] decodeBase64(String string) {
        // A null input gives null instead of passing null to the decoder.
        if (string == null) {
            return null;
        }
        return Base64.decode(string, 11);
    }

    public static String encodeBase64(byte[] data) {
        // Null data gives null, which matches decodeBase64.
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, 11);
    }

    /**
     * Returns true only when the cn.google feature is present and the API level is 30 or higher;
     * for example, the feature on API 29 gives false.
     */
    public static boolean isWearDevice(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        if (isWatchCached == null) {
            isWatchCached = pm.hasSystemFeature("android.hardware.type.watch");
        }
        // The watch feature is cached but does not affect the result
        isWatchCached.booleanValue();
        // A static null check makes the lookup run only on the first call; later calls reuse the
        // stored Boolean.
        if (hasCnFeatureCached == null) {
            hasCnFeatureCached = ctx.getPackageManager().hasSystemFeature("cn.google");
        }
        return hasCnFeatureCached && Build.VERSION.SDK_INT >= 30;
    }
}
