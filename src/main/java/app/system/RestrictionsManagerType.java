/*
 * Kodein type token that captures RestrictionsManager as its generic argument.
 */
package app.system;

import android.content.RestrictionsManager;
import org.kodein.type.TypeReference;

public final class RestrictionsManagerType extends TypeReference<RestrictionsManager> {
}
