package app.http.util;

import kotlinx.serialization.json.Json;
import org.kodein.type.TypeReference;

/**
 * Kodein type token capturing Json; the int constructor ignores its argument.
 */
public final class SyncStateTypeToken extends TypeReference<Json> {
    public SyncStateTypeToken() {}

    public SyncStateTypeToken(int i) {}
}
