package app.chat.tasks;

import android.content.Context;

import org.kodein.type.r_2;

/**
 * Fixes the type argument to Context; the int constructor ignores its argument.
 */
public final class AppContextTypeToken extends r_2<Context> {
    public AppContextTypeToken() {
    }

    public AppContextTypeToken(int i) {
    }
}
