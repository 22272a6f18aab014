/*
 * Kodein type token that captures SystemHealthManager as its generic argument.
 */
package app.system;

import android.os.health.SystemHealthManager;
import org.kodein.type.TypeReference;

public final class SystemHealthManagerType extends TypeReference<SystemHealthManager> {
}
