/*
 * Analytics event with the shared constant fileSelected, whose name file_selected is handed to
 * AbstractLogger.
 */
package analytics.events;

/** Triggered when a file is selected */
public final class FileSelectedEvent extends AbstractLogger {
    public static final FileSelectedEvent fileSelected = new FileSelectedEvent("file_selected");
    @Override
    public final String toString() {
        return "FileSelected";
    }
    @Override
    public final int hashCode() {
        return 1505891085;
    }
    @Override
    public final boolean equals(Object other) {
        // Two FileSelectedEvent objects are always equal whatever their names, matching the fixed
        // hashCode.
        if (this == other) return true;
        if (!(other instanceof FileSelectedEvent)) return false;
        return true;
    }
    public FileSelectedEvent(String name) {
        super(name);
    }
}
