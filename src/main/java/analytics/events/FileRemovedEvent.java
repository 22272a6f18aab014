/*
 * Analytics event with one shared constant, fileRemoved, built with the name file_removed for the
 * AbstractLogger superclass.
 */
package analytics.events;

/** Triggered when a file is removed */
public final class FileRemovedEvent extends AbstractLogger {
    public static final FileRemovedEvent fileRemoved = new FileRemovedEvent("file_removed");
    @Override
    public final String toString() {
        return "FileRemoved";
    }
    @Override
    public final int hashCode() {
        return 1794711982;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality is by class alone and ignores the name, so it stays consistent with the
        // constant hashCode.
        if (this == other) return true;
        if (!(other instanceof FileRemovedEvent)) return false;
        return true;
    }
    public FileRemovedEvent(String name) {
        super(name);
    }
}
