/*
 * Hands out the single RelatedSearchesSerializer.INSTANCE object on every serializer() call.
 */
package app.chat.model;

public final class AppRankingSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return RelatedSearchesSerializer.INSTANCE;
    }
}
