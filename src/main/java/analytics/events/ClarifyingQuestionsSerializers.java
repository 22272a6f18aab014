/*
 * Supplies the shared CHRPSuggestionDataSerializer instance as this type's serializer.
 */
package analytics.events;

import kotlinx.serialization.KSerializer;

public final class ClarifyingQuestionsSerializers {
    public final KSerializer serializer() {
        return CHRPSuggestionDataSerializer.INSTANCE;
    }
}
