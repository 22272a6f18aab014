package app.braze.calls;

import actions.ActionHandler;

import app.chat.model.HeaderMenuState;

import app.chat.tasks.Platform;

import analytics.events.AnalyticsChatData;

import app.diagnostics.DiagnosticLogger;

import com.quavivan.chat.ui.component.feedback.CHRPFooterKt;
import com.quavivan.chat.ui.component.feedback.CHRPHeaderV4Kt;

import repository.ChatRepository;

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
     * Stores url in first and repository in second, swapped from the parameter order, because kind
     * 3 reads them that way.
     */
    public MixedArgsInvoker(final ChatRepository repository, final String url, final ActionHandler handler, final AnalyticsChatData data) {
        kind = 3;
        this.second = repository;
        this.first = url;
        this.third = handler;
        this.fourth = data;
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
            case 0:
                return com.braze.Braze.Z((String) first, (com.braze.Braze) second, (com.braze.models.outgoing.BrazeProperties) third, (com.braze.models.outgoing.BrazeProperties) fourth);
            case 1:
                return com.braze.Braze.z1((String) first, (com.braze.Braze) second, (String) third, (String) fourth);
            case 2:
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
            case 3:
                return com.quavivan.chat.ui.component.agents.AgentsSheetKt.openUrlInBrowser((ChatRepository) second, (String) first, (ActionHandler) third, (AnalyticsChatData) fourth);
            case 4:
                return CHRPFooterKt.shouldShowUploadButtons((androidx.compose.runtime.MutableState) first, (androidx.compose.runtime.MutableState) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth);
            // Kind 5 and any unknown value. Second must itself be a kotlin.jvm.functions.Function0 here.
            default:
                return CHRPHeaderV4Kt.handleOutsideClick((HeaderMenuState) first, (kotlin.jvm.functions.Function0) second, (androidx.compose.runtime.MutableState) third, (androidx.compose.runtime.MutableState) fourth);
        }
    }
}
