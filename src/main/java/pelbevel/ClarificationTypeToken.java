/*
 * Kodein type token capturing ConfigProvider; both constructors do nothing, and the int argument
 * is ignored.
 */
package pelbevel;

import app.buildconfig.ConfigProvider;
import org.kodein.type.TypeReference;

public final class ClarificationTypeToken extends TypeReference<ConfigProvider> {
    public ClarificationTypeToken() {}

    public ClarificationTypeToken(int i) {}
}
