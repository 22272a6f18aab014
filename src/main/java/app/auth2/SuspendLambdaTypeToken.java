/*
 * Kodein type token for raw Function2, the interface that the suspend lambdas implement.
 */
package app.auth2;

import kotlin.jvm.functions.Function2;
import org.kodein.type.TypeReference;

public final class SuspendLambdaTypeToken extends TypeReference<Function2> {
    public SuspendLambdaTypeToken() {
    }

    public SuspendLambdaTypeToken(int i) {
    }
}
