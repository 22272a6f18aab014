/*
 * Analytics event with the shared constant fileUploadCancelled; the name it passes,
 * file_upload_cancelled, is spelled with a double l, while toString gives FileUploadCanceled.
 */
package analytics.events;

/** Triggered when a file upload is cancelled */
public final class FileUploadCanceledEvent extends AbstractLogger {
    public static final FileUploadCanceledEvent fileUploadCancelled = new FileUploadCanceledEvent("file_upload_cancelled");
    @Override
    public final String toString() {
        return "FileUploadCanceled";
    }
    @Override
    public final int hashCode() {
        return 1149757612;
    }
    @Override
    public final boolean equals(Object other) {
        // Class-only equality ignores the name and agrees with the constant hashCode.
        if (this == other) return true;
        if (!(other instanceof FileUploadCanceledEvent)) return false;
        return true;
    }
    public FileUploadCanceledEvent(String name) {
        super(name);
    }
}
