/*
 * Kodein type token that captures Loader with a wildcard type argument.
 */
package app.system;

import android.content.Loader;
import org.kodein.type.TypeReference;

public final class LoaderType extends TypeReference<Loader<?>> {
}
