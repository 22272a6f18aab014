/*
 * Kodein type token that captures TelecomManager as its generic argument.
 */
package app.system;

import android.telecom.TelecomManager;
import org.kodein.type.TypeReference;

public final class TelecomManagerType extends TypeReference<TelecomManager> {
}
