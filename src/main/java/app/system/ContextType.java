/*
 * Kodein type token that captures Context as its generic argument.
 */
package app.system;

import android.content.Context;
import org.kodein.type.TypeReference;

public final class ContextType extends TypeReference<Context> {
}
