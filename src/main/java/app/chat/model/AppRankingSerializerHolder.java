package app.chat.model;

public final class AppRankingSerializerHolder {
    public final Q8.a_2 serializer() {
        // Shares RelatedSearchesSerializer.INSTANCE with ChatEventCompanion's serializer array.
        return RelatedSearchesSerializer.INSTANCE;
    }
}
