package app.braze.calls;

import app.chat.tasks.Platform;

import app.diagnostics.DiagnosticLogger;

/**
 * Generic invoker for calls that take up to four arguments of mixed types,
 * chosen by kind.
 */
public final class MixedArgsInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    /**
     * What each slot must hold depends on kind. invoke() casts the slots, so a wrong type fails
     * only when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MixedArgsInvoker(final int kind, final Object first, final Object second, final Object third, final Object fourth) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The logger is only used when kind 2 runs off Android and a message was found. Otherwise it
     * may be null.
     */
    public MixedArgsInvoker(final String message, final String fallback, final Throwable error, final DiagnosticLogger logger) {
        kind = 2;
        // touches Platform so that its class is initialised
        Platform platform = Platform.iOS;
        this.first = message;
        this.second = fallback;
        this.third = error;
        this.fourth = logger;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 2, the only kind constructed (the others were cut, see the README).
            default:
                {
                    // first non-null of message, fallback and the error's message
                    String message = (String) first;
                    String result = null;
                    if (message == null) {
                        message = (String) second;
                        if (message == null) {
                            Throwable error = (Throwable) third;
                            if (error != null) {
                                message = error.getMessage();
                            } else {
                                message = null;
                            }
                        }
                    }
                    // On Android the chosen message is returned unformatted and may be null.
                    // Example: message null and fallback "x" returns "x".
                    if (Platform.Android.isCurrent()) {
                        result = message;
                    } else if (message != null) {
                        // The formatter never sees null. With no message found, the result stays
                        // null.
                        result = (String) ((DiagnosticLogger) fourth).sanitizer.invoke(message);
                    }
                    return result;
                }
        }
    }
}
