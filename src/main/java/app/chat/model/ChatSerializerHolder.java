package app.chat.model;

public final class ChatSerializerHolder {
    public final Q8.a_2 serializer() {
        // Throws ClassCastException unless ThemeSettings.lazySerializer is an X7.h_2.
        return (Q8.a_2) ((X7.h_2) ThemeSettings.lazySerializer).getValue();
    }
}
