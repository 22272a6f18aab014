/*
 * Analytics event named "sign_out". SignOutMenuEvent passes its INSTANCE as the action object when
 * building the Settings sign-out record.
 */
package analytics.events;

public final class SignOutEvent extends AbstractLogger {
    /**
     * The same object is reused as the action argument in SignOutMenuEvent.execute.
     */
    public static final SignOutEvent INSTANCE = new SignOutEvent("sign_out");
    
    public SignOutEvent(String eventName) {
        super(eventName);
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Equality ignores the name and checks only the class.
        if (!(other instanceof SignOutEvent)) return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        return 1828336571;
    }
    
    @Override
    public String toString() {
        return "SignOut";
    }
}
