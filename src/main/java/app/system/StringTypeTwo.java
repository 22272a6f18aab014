/*
 * Another Kodein type token for String, a class separate from StringType.
 */
package app.system;

import org.kodein.type.TypeReference;

public final class StringTypeTwo extends TypeReference<String> {
}
