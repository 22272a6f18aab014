/*
 * Root type for chat events, distinguished in JSON by an "event" field.
 */
package app.chat.model;

@kotlinx.serialization.json.JsonClassDiscriminator(discriminator = "event")
@kotlinx.serialization.Serializable
public interface ChatEvent {
    public static final ChatEventCompanion Companion = ChatEventCompanion.INSTANCE;
}
