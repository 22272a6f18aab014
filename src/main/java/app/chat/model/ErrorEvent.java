package app.chat.model;

@Q8.g_2
public interface ErrorEvent extends ChatEvent {
    /**
     * Its subtypes, BackendError and LocalErrorEvent, must also stay listed in ChatEventCompanion.
     */
    public static final ErrorEventCompanion Companion = ErrorEventCompanion.INSTANCE;
}
