/*
 * Kodein type token that captures UsageStatsManager as its generic argument.
 */
package app.system;

import android.app.usage.UsageStatsManager;
import org.kodein.type.TypeReference;

public final class UsageStatsManagerType extends TypeReference<UsageStatsManager> {
}
