package app.chat.tasks;

import com.quavivan.chat.YouApplication;

import org.kodein.type.r_2;

/**
 * Fixes the type argument to YouApplication; the int constructor ignores its argument.
 */
public final class AppTypeToken extends r_2<YouApplication> {
    public AppTypeToken() {
    }

    public AppTypeToken(int i) {
    }
}
