/*
 * Hands back the static Research10xLimitsSerializer.INSTANCE rather than building a new one.
 */
package app.subscriptions;

public final class ChatHistoryCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return Research10xLimitsSerializer.INSTANCE;
    }
}
