/*
 * Kodein type token that captures String as its generic argument.
 */
package app.system;

import org.kodein.type.TypeReference;

public final class StringType extends TypeReference<String> {
}
