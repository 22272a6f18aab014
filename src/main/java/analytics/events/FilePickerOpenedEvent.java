/*
 * Analytics event exposed as fileSelectorOpened; it passes the name file_selector_opened to
 * AbstractLogger, while toString reports FilePickerOpened.
 */
package analytics.events;

/** Triggered to open file picker */
public final class FilePickerOpenedEvent extends AbstractLogger {
    public static final FilePickerOpenedEvent fileSelectorOpened = new FilePickerOpenedEvent("file_selector_opened");
    @Override
    public final String toString() {
        return "FilePickerOpened";
    }
    @Override
    public final int hashCode() {
        return 369046025;
    }
    @Override
    public final boolean equals(Object other) {
        // The name plays no part in equality: every FilePickerOpenedEvent is equal to every other,
        // as the fixed hashCode requires.
        if (this == other) return true;
        if (!(other instanceof FilePickerOpenedEvent)) return false;
        return true;
    }
    public FilePickerOpenedEvent(String name) {
        super(name);
    }
}
