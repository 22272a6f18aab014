package app.chat.model;

@V8.j_2
@Q8.g_2
public interface ChatEvent {
    /**
     * ChatEventCompanion lists every ChatEvent subtype; a new subtype must be added there.
     */
    public static final ChatEventCompanion Companion = ChatEventCompanion.INSTANCE;
}
