/*
 * A singleton message with a shown-once trigger, backed by the onboarding-displayed preference
 * taken from the app component. getType builds a new DisplayedOnceType on each call.
 */
package inappmessage;

import app.di3.ComponentHolder;

public final class OnboardingMessage implements InAppMessage2 {
    public static final OnboardingMessage INSTANCE = new OnboardingMessage();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any OnboardingMessage counts as equal, which matches the constant hashCode.
        return (obj instanceof OnboardingMessage) && true;
    }

    @Override // inappmessage.InAppMessage2
    public TriggerType getType() {
        return new DisplayedOnceType(ComponentHolder.getComponent().getOnboardingDisplayedPref());
    }

    public int hashCode() {
        return -1002572022;
    }

    public String toString() {
        return "Onboarding";
    }
}
