/*
 * Builds a diagnostic log record for a failed network result when invoked. It takes the cause from
 * an UnknownError and reads level, tag and source location from a lazily loaded LogMessage. It
 * cleans the message and stack trace unless the platform is active, and adds an optional trace id
 * and the current time. DiagnosticLogger.formatRecord formats the record, and its output is
 * returned.
 */
package tasks;

import kotlin.Lazy;

import app.chat.tasks.Platform;

import app.diagnostics.DiagnosticLogger;
import app.diagnostics.FormattedMsgParameters;
import app.diagnostics.LogMessage;

import app.logging.LayoutSettings;

import chat.result.NetworkErrorState;
import chat.result.UnknownError;

import java.util.Map;


public final class ChatTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object provider;
    public final Object request;
    public final Object config;
    public final Object extras;
    public final Object payloadMap;

    /**
     * Fixes kind at 1 and stores each argument in a field with a different name. config gets the
     * logger, extras the Platform, and provider the Lazy.
     */
    public ChatTask(NetworkErrorState request, DiagnosticLogger config, Platform extras, Map payloadMap, Lazy provider) {
        kind = 1;
        this.request = request;
        this.config = config;
        this.extras = extras;
        this.payloadMap = payloadMap;
        this.provider = provider;
    }

    /**
     * Takes untyped values. invoke casts them, so they must match the types that the typed
     * constructor stores.
     */
    public ChatTask(Object provider, Object request, Object config, Object extras, Object payloadMap, int kind) {
        this.kind = kind;
        this.provider = provider;
        this.request = request;
        this.config = config;
        this.extras = extras;
        this.payloadMap = payloadMap;
    }

    @Override
    public final Object invoke() {
        // The switch has only a default branch, so any kind value runs the record-building path
        // below.
        switch (kind) {
            // Kind 1, the only kind constructed (the others were cut, see the README).
            default:
                NetworkErrorState result = (NetworkErrorState) request;
                // Only an UnknownError supplies a Throwable. Any other NetworkErrorState gives a
                // null cause, so the message and stack trace both end up null.
                UnknownError error = result instanceof UnknownError ? (UnknownError) result : null;
                Throwable cause = error == null ? null : error.getEx();
                Lazy lazyLog = (Lazy) provider;
                // getValue is called for each field. A kotlin Lazy returns the same LogMessage
                // once it has been initialized.
                LayoutSettings level = ((LogMessage) lazyLog.getValue()).getLevel();
                String tag = ((LogMessage) lazyLog.getValue()).getTag();
                String threadId = ((LogMessage) lazyLog.getValue()).getContext().getThreadInfo().getId();
                String file = ((LogMessage) lazyLog.getValue()).getContext().getFile();
                String clazz = ((LogMessage) lazyLog.getValue()).getContext().getClazz();
                String method = ((LogMessage) lazyLog.getValue()).getContext().getMethod();
                Integer lineNumber = ((LogMessage) lazyLog.getValue()).getContext().getLineNumber();
                Platform platform = (Platform) extras;
                String message = cause == null ? null : cause.getMessage();
                // On an active platform the message and stack text are used raw. Otherwise each
                // non-null one goes through the logger's sanitizer. A null cause gives null for
                // both without calling the sanitizer.
                String safeMessage = platform.isActive() ? message : (message == null ? null : (String) ((DiagnosticLogger) config).sanitizer.invoke(message));
                String stackStr = platform.isActive() ? (cause == null ? null : kotlin.ExceptionsKt.stackTraceToString(cause)) : (cause == null ? null : (String) ((DiagnosticLogger) config).sanitizer.invoke(kotlin.ExceptionsKt.stackTraceToString(cause)));
                // The trace id is optional. A missing key or a null value gives null, and any
                // other value becomes text through toString.
                Object traceRaw = ((Map) payloadMap).get("trace_id");
                String traceId = traceRaw == null ? null : traceRaw.toString();
                // The time is taken when invoke runs, not when the task is built, and is written
                // as ISO-8601 text through Instant.toString.
                String timestamp = kotlinx.datetime.Clock.System.INSTANCE.now().toString();

                // The fixed text "Unable to record log" fills one of the parameter slots.
                return DiagnosticLogger.formatRecord((DiagnosticLogger) config, new FormattedMsgParameters(tag, level, threadId, file, clazz, method, lineNumber, timestamp, traceId, safeMessage, "Unable to record log", stackStr));
        }
    }
}
