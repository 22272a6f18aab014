package app.chat.model;

public final class SearchDepthSerializerHolder {
    /**
     * Returns WorkflowStepSerializer.INSTANCE; every caller shares that one object.
     */
    public final Q8.a_2 serializer() {
        return WorkflowStepSerializer.INSTANCE;
    }
}
