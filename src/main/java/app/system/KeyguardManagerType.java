/*
 * Kodein type token that captures KeyguardManager as its generic argument.
 */
package app.system;

import android.app.KeyguardManager;
import org.kodein.type.TypeReference;

public final class KeyguardManagerType extends TypeReference<KeyguardManager> {
}
