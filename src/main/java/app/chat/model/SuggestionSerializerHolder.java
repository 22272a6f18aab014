/*
 * Returns RelatedSearchesDataSerializer.INSTANCE from every serializer() call.
 */
package app.chat.model;

public final class SuggestionSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return RelatedSearchesDataSerializer.INSTANCE;
    }
}
