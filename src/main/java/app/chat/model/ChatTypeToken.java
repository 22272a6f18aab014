package app.chat.model;

public final class ChatTypeToken extends org.kodein.type.r_2<V8.d_2> {
    public ChatTypeToken() {
    }

    /**
     * The int is ignored; this builds exactly what the no-argument constructor does.
     */
    public ChatTypeToken(int i) {
        this();
    }
}
