package analytics.events;

import org.kodein.type.TypeReference;

/**
 * Subclassing fixes Json as the type argument TypeReference reads back at runtime.
 */
public final class WorkflowTypeToken extends TypeReference<kotlinx.serialization.json.Json> {
    public WorkflowTypeToken() {}

    /**
     * The int argument is ignored.
     */
    public WorkflowTypeToken(int i) {}
}
