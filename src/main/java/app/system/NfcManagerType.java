/*
 * Kodein type token that captures NfcManager as its generic argument.
 */
package app.system;

import android.nfc.NfcManager;
import org.kodein.type.TypeReference;

public final class NfcManagerType extends TypeReference<NfcManager> {
}
