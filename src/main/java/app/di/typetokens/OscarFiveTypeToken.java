/*
 * Empty Kodein TypeReference subclass that captures Object as its type argument.
 */
package app.di.typetokens;

import org.kodein.type.TypeReference;

public final class OscarFiveTypeToken extends TypeReference<Object> {
}
