package app.chat.model;

public final class SuggestionSerializerHolder {
    public final Q8.a_2 serializer() {
        // Every call returns the one RelatedSearchesDataSerializer.INSTANCE object.
        return RelatedSearchesDataSerializer.INSTANCE;
    }
}
