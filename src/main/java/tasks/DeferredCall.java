package tasks;

import app.chat.tasks.Platform;

import app.diagnostics.DiagnosticLogger;

import kotlin.jvm.functions.Function0;


// kind selects which call invoke() runs
public final class DeferredCall implements Function0 {
    /**
     * The field names are generic, and each kind casts them to different types. For example, kind
     * 2 reads requestBody as a String. A kind paired with fields of the wrong types throws
     * ClassCastException in invoke.
     */
    public final Object requestBody;
    public final Object headers;
    public final Object payload;
    public final int kind;

    public DeferredCall(Object requestBody, Object headers, Object payload, int kind) {
        this.kind = kind;
        this.requestBody = requestBody;
        this.headers = headers;
        this.payload = payload;
    }

    /**
     * This constructor fixes kind 2. requestBody holds the text, headers supplies a fallback, and
     * payload is the logger.
     */
    public DeferredCall(String string, Function0 function, DiagnosticLogger logger) {
        kind = 2;
        Platform ios = Platform.iOS;
        requestBody = string;
        headers = function;
        payload = logger;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 2, the only kind constructed (the others were cut, see the README).
            default:
                String body = (String) requestBody;
                // The supplier in headers runs only when the stored text is null, so it is never
                // called otherwise.
                String value = body == null ? (String) (((Function0) headers).invoke()) : body;

                // The text passes through the logger's sanitizer unless Platform.Android is
                // active. While it is active, the text is returned unchanged.
                return !Platform.Android.isActive() ? (String) (((DiagnosticLogger) payload).sanitizer.invoke(value)) : value;
        }
    }
}
