/*
 * Kodein type token that captures ConnectivityManager as its generic argument.
 */
package app.system;

import android.net.ConnectivityManager;
import org.kodein.type.TypeReference;

public final class ConnectivityManagerType extends TypeReference<ConnectivityManager> {
}
