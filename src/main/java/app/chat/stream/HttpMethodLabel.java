/*
 * A deferred label built from an HTTP verb and the request builder's string form; the text is
 * built only when invoke runs.
 */
package app.chat.stream;

import kotlin.jvm.functions.Function0;

public final class HttpMethodLabel implements Function0 {

    public final int kind;
    public final RequestBuilder target;

    public HttpMethodLabel(RequestBuilder requestBuilder, int i) {
        this.kind = i;
        this.target = requestBuilder;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 give DELETE, GET, PATCH and POST, and any other value, negatives included,
        // gives SSE. For example, kind 1 gives "GET " followed by target.toString().
        return switch (this.kind) {
            case 0 -> "DELETE " + target;
            case 1 -> "GET " + target;
            case 2 -> "PATCH " + target;
            case 3 -> "POST " + target;
            default -> "SSE " + target;
        };
    }
}
