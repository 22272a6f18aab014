/*
 * Kodein type token that captures DevicePolicyManager as its generic argument.
 */
package app.system;

import android.app.admin.DevicePolicyManager;
import org.kodein.type.TypeReference;

public final class DevicePolicyManagerType extends TypeReference<DevicePolicyManager> {
}
