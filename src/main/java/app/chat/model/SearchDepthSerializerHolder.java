/*
 * Returns WorkflowStepSerializer.INSTANCE from every serializer() call.
 */
package app.chat.model;

public final class SearchDepthSerializerHolder {
    public final kotlinx.serialization.KSerializer serializer() {
        return WorkflowStepSerializer.INSTANCE;
    }
}
