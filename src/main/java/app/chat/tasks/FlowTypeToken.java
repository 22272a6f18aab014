/*
 * Kodein type token for ActivityProvider; the int constructor ignores its argument.
 */
package app.chat.tasks;

import org.kodein.type.TypeReference;

public final class FlowTypeToken extends TypeReference<ActivityProvider> {
    public FlowTypeToken() {
    }

    public FlowTypeToken(int i) {
    }
}
