/*
 * Kodein type token that captures LauncherApps as its generic argument.
 */
package app.system;

import android.content.pm.LauncherApps;
import org.kodein.type.TypeReference;

public final class LauncherAppsType extends TypeReference<LauncherApps> {
}
