package app.http.util;

import V8.d_2;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing d_2; the int constructor ignores its argument.
 */
public final class SyncStateTypeToken extends TypeReference<d_2> {
    public SyncStateTypeToken() {}

    public SyncStateTypeToken(int i) {}
}
