/*
 * Analytics event for sharing an image, named "share_image". Any two instances are equal.
 */
package analytics.events;

public final class ShareImageEvent extends AbstractLogger {
    public static final ShareImageEvent INSTANCE = new ShareImageEvent("share_image");
    
    public ShareImageEvent(String eventName) {
        super(eventName);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Only the type matters; the constructor name is not compared.
        if (!(other instanceof ShareImageEvent)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // A fixed hash for every instance.
        return -1015792366;
    }
    
    @Override
    public String toString() {
        return "ShareImage";
    }
}
