/*
 * Kodein type token capturing AuthLifecycle; both constructors do nothing, and the int is ignored.
 */
package app.http.util;

import app.auth2.AuthLifecycle;
import org.kodein.type.TypeReference;

public final class ResponseTypeToken extends TypeReference<AuthLifecycle> {
    public ResponseTypeToken() {}

    public ResponseTypeToken(int i) {}
}
