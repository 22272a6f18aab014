package app.chat.model;

public final class SearchResultSerializerHolder {
    /**
     * Shares AgentTokenSerializer.INSTANCE, which ChatEventCompanion's serializer array also
     * lists.
     */
    public final Q8.a_2 serializer() {
        return AgentTokenSerializer.INSTANCE;
    }
}
