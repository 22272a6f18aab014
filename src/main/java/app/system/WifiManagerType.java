/*
 * Kodein type token that captures WifiManager as its generic argument.
 */
package app.system;

import android.net.wifi.WifiManager;
import org.kodein.type.TypeReference;

public final class WifiManagerType extends TypeReference<WifiManager> {
}
