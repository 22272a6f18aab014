/*
 * Kodein type token that captures PowerManager as its generic argument.
 */
package app.system;

import android.os.PowerManager;
import org.kodein.type.TypeReference;

public final class PowerManagerType extends TypeReference<PowerManager> {
}
