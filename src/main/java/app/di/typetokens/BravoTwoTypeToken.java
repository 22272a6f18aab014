package app.di.typetokens;

import kotlin.Unit;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing Unit as its type argument, not Object.
 */
public final class BravoTwoTypeToken extends TypeReference<Unit> {
}
