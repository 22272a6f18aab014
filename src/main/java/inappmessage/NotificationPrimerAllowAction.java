/*
 * A singleton in-app action whose workflow action is the push-primer allow-notifications analytics
 * event. Equality is by type, so any instance equals INSTANCE.
 */
package inappmessage;

import analytics.events.PushPrimerAllowNotificationsEvent;
import analytics.events.WorkflowAction;

public final class NotificationPrimerAllowAction implements InAppMessageAction {
    public static final NotificationPrimerAllowAction INSTANCE = new NotificationPrimerAllowAction();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NotificationPrimerAllowAction;
    }

    @Override // inappmessage.InAppMessageAction
    public WorkflowAction getAction() {
        return PushPrimerAllowNotificationsEvent.INSTANCE;
    }

    public int hashCode() {
        // The fixed hash keeps hashCode consistent with the type-based equals.
        return 2016647122;
    }

    public String toString() {
        return "NotificationPrimerAllow";
    }
}
