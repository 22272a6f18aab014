/*
 * Returns the shared FileUploadDataSerializer.INSTANCE from serializer(), the same object on every
 * call.
 */
package analytics.events;

import kotlinx.serialization.KSerializer;

/** Serializer factory */
public final class PdfEventSerializers {
    public final KSerializer serializer() {
        return FileUploadDataSerializer.INSTANCE;
    }
}
