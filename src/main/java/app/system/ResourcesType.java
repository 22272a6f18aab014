/*
 * Kodein type token that captures Resources as its generic argument.
 */
package app.system;

import android.content.res.Resources;
import org.kodein.type.TypeReference;

public final class ResourcesType extends TypeReference<Resources> {
}
