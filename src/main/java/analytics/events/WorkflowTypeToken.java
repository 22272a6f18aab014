package analytics.events;

import org.kodein.type.TypeReference;

/**
 * Subclassing fixes V8.d_2 as the type argument TypeReference reads back at runtime.
 */
public final class WorkflowTypeToken extends TypeReference<V8.d_2> {
    public WorkflowTypeToken() {}

    /**
     * The int argument is ignored.
     */
    public WorkflowTypeToken(int i) {}
}
