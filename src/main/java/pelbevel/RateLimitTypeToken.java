/*
 * Kodein type token capturing d_2; both constructors do nothing, and the int is ignored.
 */
package pelbevel;

import V8.d_2;
import org.kodein.type.TypeReference;

public final class RateLimitTypeToken extends TypeReference<d_2> {
    public RateLimitTypeToken() {}

    public RateLimitTypeToken(int i) {}
}
