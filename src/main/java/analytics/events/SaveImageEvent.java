/*
 * Analytics event with the constant saveImage and the name save_image; SaveImageSelectedEvent
 * passes it as its named event.
 */
package analytics.events;

/** Triggered to save image */
public final class SaveImageEvent extends AbstractLogger {
    public static final SaveImageEvent saveImage = new SaveImageEvent("save_image");
    @Override
    public final String toString() {
        return "SaveImage";
    }
    @Override
    public final int hashCode() {
        return -503563576;
    }
    @Override
    public final boolean equals(Object other) {
        // Equality is by class alone with names ignored, matching the fixed hashCode.
        if (this == other) return true;
        if (!(other instanceof SaveImageEvent)) return false;
        return true;
    }
    public SaveImageEvent(String name) {
        super(name);
    }
}
