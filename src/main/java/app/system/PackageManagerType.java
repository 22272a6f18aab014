/*
 * Kodein type token that captures PackageManager as its generic argument.
 */
package app.system;

import android.content.pm.PackageManager;
import org.kodein.type.TypeReference;

public final class PackageManagerType extends TypeReference<PackageManager> {
}
