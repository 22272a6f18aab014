/*
 * Kodein type token that captures NetworkStatsManager as its generic argument.
 */
package app.system;

import android.app.usage.NetworkStatsManager;
import org.kodein.type.TypeReference;

public final class NetworkStatsManagerType extends TypeReference<NetworkStatsManager> {
}
