/*
 * An action that is run with a CallState and returns an untyped result.
 */
package analytics.events;

public interface WorkflowAction {
    Object execute(call.CallState callState);
}
