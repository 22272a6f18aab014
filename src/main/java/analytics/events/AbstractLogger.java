/*
 * A base Logger that turns each log call into a single message string and hands it, with its
 * severity, to writeLog. Each public log method first asks isEnabled and returns before building
 * anything when that severity is off. The formatted variants splice arguments into the format
 * through TagProvider.appendFormatted and then append whatever follows the last returned index.
 * The tag is fixed at construction.
 */
package analytics.events;

import util.TagProvider;
import logging.Logger;

public abstract class AbstractLogger implements Logger {

    public final String tag;

    /**
     * Empty here, yet all four log methods end by calling it, so it is the single point that
     * decides where messages go.
     */
    public void writeLog(int severity, String message) {
    }

    public AbstractLogger(String str) {
        this.tag = str;
    }

    @Override
    public void logFormatted(int severity, Object arg1, Object arg2, String format) {
        if (!isEnabled(severity)) return;

        StringBuilder builder = new StringBuilder();
        int startIndex = 0;
        // Each returned index is fed to the next call and finally used as the start of the
        // leftover format text, so arg1 must be placed before arg2.
        startIndex = TagProvider.appendFormatted(startIndex, arg1, format, builder);
        startIndex = TagProvider.appendFormatted(startIndex, arg2, format, builder);
        builder.append(format.substring(startIndex));
        writeLog(severity, builder.toString());
    }

    @Override
    public void logFormattedWithArg(Object arg1, int severity, String format) {
        if (!isEnabled(severity)) return;

        StringBuilder builder = new StringBuilder();
        int startIndex = 0;
        startIndex = TagProvider.appendFormatted(startIndex, arg1, format, builder);
        builder.append(format.substring(startIndex));
        writeLog(severity, builder.toString());
    }

    @Override
    public void logObject(int severity, Object obj) {
        if (!isEnabled(severity)) return;

        // A null object is passed on as a null message, not as the text "null".
        String message = (obj != null) ? obj.toString() : null;
        writeLog(severity, message);
    }

    @Override
    public void logVarargs(int severity, String format, Object... args) {
        if (!isEnabled(severity)) return;

        StringBuilder builder = new StringBuilder();
        int startIndex = 0;
        // With an empty args array the loop is skipped and the whole format is logged unchanged.
        for (Object arg : args) {
            startIndex = TagProvider.appendFormatted(startIndex, arg, format, builder);
        }
        builder.append(format.substring(startIndex));
        writeLog(severity, builder.toString());
    }
}
