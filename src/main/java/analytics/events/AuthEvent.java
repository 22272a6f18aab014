package analytics.events;

/** Base class for authentication-related events */
public abstract class AuthEvent extends AbstractLogger {
    /**
     * Base for sign-in events; the name goes straight to AbstractLogger.
     */
    public AuthEvent(String name) {
        super(name);
    }
}
