/*
 * Kodein type token that captures ActivityManager as its generic argument.
 */
package app.system;

import android.app.ActivityManager;
import org.kodein.type.TypeReference;

public final class ActivityManagerType extends TypeReference<ActivityManager> {
}
