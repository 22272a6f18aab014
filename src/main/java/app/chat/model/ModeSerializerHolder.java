package app.chat.model;

public final class ModeSerializerHolder {
    public final Q8.a_2 serializer() {
        // Throws ClassCastException unless ChatMode.lazySerializer is an X7.h_2.
        return (Q8.a_2) ((X7.h_2) ChatMode.lazySerializer).getValue();
    }
}
