/*
 * Supplies the content serializer by returning DefaultUISerializer's shared instance.
 */
package inappmessage;

import kotlinx.serialization.KSerializer;

public final class ContentSerializerCompanion {
    public final KSerializer serializer() {
        return DefaultUISerializer.INSTANCE;
    }
}
