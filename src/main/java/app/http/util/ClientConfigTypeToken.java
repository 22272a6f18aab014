/*
 * Kodein type token capturing AuthConfig; both constructors do nothing, and the int is ignored.
 */
package app.http.util;

import billing.AuthConfig;
import org.kodein.type.TypeReference;

public final class ClientConfigTypeToken extends TypeReference<AuthConfig> {
    public ClientConfigTypeToken() {}

    public ClientConfigTypeToken(int i) {}
}
