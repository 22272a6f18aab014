/*
 * Kodein type token that captures SensorManager as its generic argument.
 */
package app.system;

import android.hardware.SensorManager;
import org.kodein.type.TypeReference;

public final class SensorManagerType extends TypeReference<SensorManager> {
}
