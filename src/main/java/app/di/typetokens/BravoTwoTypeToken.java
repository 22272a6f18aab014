package app.di.typetokens;

import X7.B_2;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing B_2 as its type argument, not Object.
 */
public final class BravoTwoTypeToken extends TypeReference<B_2> {
}
