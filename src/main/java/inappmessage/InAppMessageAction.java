/*
 * Marks a serializable in-app action that maps to an analytics WorkflowAction; its serializer is
 * reached through Companion.
 */
package inappmessage;

import analytics.events.WorkflowAction;

import kotlinx.serialization.Serializable;

@Serializable
public interface InAppMessageAction {
    public static final InAppMessageActionCompanion Companion = InAppMessageActionCompanion.INSTANCE;

    WorkflowAction getAction();
}
