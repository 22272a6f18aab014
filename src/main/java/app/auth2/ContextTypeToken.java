/*
 * Kodein type token capturing android.content.Context as a generic type reference.
 */
package app.auth2;

import android.content.Context;
import org.kodein.type.TypeReference;

public final class ContextTypeToken extends TypeReference<Context> {
    public ContextTypeToken() {
    }

    public ContextTypeToken(int i) {
    }
}
