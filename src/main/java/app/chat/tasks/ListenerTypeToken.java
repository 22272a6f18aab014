package app.chat.tasks;

import org.kodein.type.r_2;

/**
 * Fixes the type argument to ActivityProvider; the int constructor ignores its argument.
 */
public final class ListenerTypeToken extends r_2<ActivityProvider> {
    public ListenerTypeToken() {
    }

    public ListenerTypeToken(int i) {
    }
}
