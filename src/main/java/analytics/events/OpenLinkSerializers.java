/*
 * Returns the shared AnalyticsResponseFeedbackSerializer.INSTANCE from serializer(), the same
 * object each call.
 */
package analytics.events;

import kotlinx.serialization.KSerializer;

public final class OpenLinkSerializers {
    public final KSerializer serializer() {
        return AnalyticsResponseFeedbackSerializer.INSTANCE;
    }
}
