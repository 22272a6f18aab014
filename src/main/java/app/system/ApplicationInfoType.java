/*
 * Kodein type token that captures ApplicationInfo as its generic argument.
 */
package app.system;

import android.content.pm.ApplicationInfo;
import org.kodein.type.TypeReference;

public final class ApplicationInfoType extends TypeReference<ApplicationInfo> {
}
