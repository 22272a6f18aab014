/*
 * Kodein type token that captures WifiP2pManager as its generic argument.
 */
package app.system;

import android.net.wifi.p2p.WifiP2pManager;
import org.kodein.type.TypeReference;

public final class WifiP2pManagerType extends TypeReference<WifiP2pManager> {
}
