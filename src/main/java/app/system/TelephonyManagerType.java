/*
 * Kodein type token that captures TelephonyManager as its generic argument.
 */
package app.system;

import android.telephony.TelephonyManager;
import org.kodein.type.TypeReference;

public final class TelephonyManagerType extends TypeReference<TelephonyManager> {
}
