/*
 * Defines an in-app message as something that reports its TriggerType.
 */
package inappmessage;

public interface InAppMessage {
    TriggerType getType();
}
