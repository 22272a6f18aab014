/*
 * A singleton message with a shown-once trigger, backed by the push-primer-displayed preference
 * from the app component. getType builds a new DisplayedOnceType on each call.
 */
package inappmessage;

import app.di3.ComponentHolder;

public final class PushPrimerMessage implements InAppMessage2 {
    public static final PushPrimerMessage INSTANCE = new PushPrimerMessage();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any PushPrimerMessage counts as equal, which matches the constant hashCode.
        return (obj instanceof PushPrimerMessage) && true;
    }

    @Override // inappmessage.InAppMessage2
    public TriggerType getType() {
        return new DisplayedOnceType(ComponentHolder.getComponent().getPushPrimerDisplayedPref());
    }

    public int hashCode() {
        return 487505532;
    }

    public String toString() {
        return "PushPrimer";
    }
}
