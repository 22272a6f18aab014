/*
 * Delegates to WorkflowType.Companion.serializer() and returns its result.
 */
package app.chat.model;

public final class WorkflowTypeSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkflowType.Companion.serializer();
    }
}
