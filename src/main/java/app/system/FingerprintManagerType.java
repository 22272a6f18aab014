/*
 * Kodein type token that captures FingerprintManager as its generic argument.
 */
package app.system;

import android.hardware.fingerprint.FingerprintManager;
import org.kodein.type.TypeReference;

public final class FingerprintManagerType extends TypeReference<FingerprintManager> {
}
