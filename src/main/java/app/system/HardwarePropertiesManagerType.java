/*
 * Kodein type token that captures HardwarePropertiesManager as its generic argument.
 */
package app.system;

import android.os.HardwarePropertiesManager;
import org.kodein.type.TypeReference;

public final class HardwarePropertiesManagerType extends TypeReference<HardwarePropertiesManager> {
}
