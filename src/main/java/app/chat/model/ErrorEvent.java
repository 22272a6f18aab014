/*
 * ChatEvent subtype whose companion serializes only the two error event classes.
 */
package app.chat.model;

@kotlinx.serialization.Serializable
public interface ErrorEvent extends ChatEvent {
    public static final ErrorEventCompanion Companion = ErrorEventCompanion.INSTANCE;
}
