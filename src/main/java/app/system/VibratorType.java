/*
 * Kodein type token that captures Vibrator as its generic argument.
 */
package app.system;

import android.os.Vibrator;
import org.kodein.type.TypeReference;

public final class VibratorType extends TypeReference<Vibrator> {
}
