/*
 * Kodein type token that captures the nested Resources.Theme type as its argument.
 */
package app.system;

import android.content.res.Resources;
import org.kodein.type.TypeReference;

public final class ResourcesThemeType extends TypeReference<Resources.Theme> {
}
