package logging;

/**
 * A log channel: severity-checked writes of an object, or of a format with "{}" placeholders
 * filled from the arguments.
 */
public interface Logger {
    /** Nothing is enabled unless an implementation says so. */
    default boolean isEnabled(int severity) {
        return false;
    }

    void logFormatted(int severity, Object arg1, Object arg2, String format);

    void logFormattedWithArg(Object arg1, int severity, String format);

    void logObject(int severity, Object obj);

    void logVarargs(int severity, String format, Object... args);
}
