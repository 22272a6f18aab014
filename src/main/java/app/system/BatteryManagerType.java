/*
 * Kodein type token that captures BatteryManager as its generic argument.
 */
package app.system;

import android.os.BatteryManager;
import org.kodein.type.TypeReference;

public final class BatteryManagerType extends TypeReference<BatteryManager> {
}
