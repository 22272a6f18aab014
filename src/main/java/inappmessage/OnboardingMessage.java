package inappmessage;

import app.di3.ComponentHolder;

public final class OnboardingMessage implements InAppMessage {
    public static final OnboardingMessage INSTANCE = new OnboardingMessage();

    /**
     * Any OnboardingMessage equals INSTANCE, and the fixed hashCode keeps hashing consistent with
     * that.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof OnboardingMessage) && true;
    }

    @Override // inappmessage.InAppMessage
    public TriggerType getType() {
        return new DisplayedOnceType(ComponentHolder.getComponent().onboardingPreference);
    }

    public int hashCode() {
        return -1002572022;
    }

    public String toString() {
        return "Onboarding";
    }
}
