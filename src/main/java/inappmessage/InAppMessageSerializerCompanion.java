/*
 * Returns the serializer held lazily in ButtonTheme.lazySerializer, which is created on first
 * access.
 */
package inappmessage;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class InAppMessageSerializerCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ButtonTheme.lazySerializer).getValue();
    }
}
