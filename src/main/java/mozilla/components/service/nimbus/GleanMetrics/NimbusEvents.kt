/*
 * Declares the Glean event metrics that record Nimbus experiment lifecycle steps:
 * disqualification, enrollment, exposure and unenrollment. Each event pairs an extras data class
 * with a lazily built EventMetricType. Every metric is in category "nimbus_events", is sent in the
 * "events" ping, has PING lifetime and is enabled. Callers fill an extras object, and its
 * toExtraRecord map supplies the extra values for the event. The map keys must match the
 * allowed-key list passed to that event's EventMetricType.
 */
package mozilla.components.service.nimbus.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private_.EventExtras
import mozilla.telemetry.glean.private_.EventMetricType

@Suppress("ktlint", "ClassName")
object NimbusEvents {
    /**
     * Extra keys used by the [NimbusEvents.disqualification] event.
     */
    data class DisqualificationExtra(
        val branch: String? = null,
        val enrollmentId: String? = null,
        val experiment: String? = null,
    ) : EventExtras {
        /**
         * Only non-null fields become entries, so a missing value produces no key at all rather
         * than an empty string. For example, DisqualificationExtra(branch = "control") yields a
         * map holding only branch = "control".
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.branch?.let { map["branch"] = it }
            // The enrollmentId property is written under the snake_case key enrollment_id, the
            // same spelling used in the metric's allowed-key list. Renaming either side without
            // the other breaks that match.
            this.enrollmentId?.let { map["enrollment_id"] = it }
            this.experiment?.let { map["experiment"] = it }

            // When every field is null, the returned map is empty.
            return map
        }
    }

    /**
     * This is a Nimbus event
     */
    @Suppress("SpellCheckingInspection")
    @get:JvmName("disqualification")
    val disqualification: EventMetricType<DisqualificationExtra> by lazy {
        // The by lazy delegate builds the metric on first access and returns that same instance
        // afterward. The trailing key list names the extras this event accepts, and it matches the
        // keys written by DisqualificationExtra.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "disqualification",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            listOf("branch", "enrollment_id", "experiment"),
        )
    }

    /**
     * Extra keys used by the [NimbusEvents.enrollment] event.
     */
    data class EnrollmentExtra(
        val branch: String? = null,
        val enrollmentId: String? = null,
        val experiment: String? = null,
    ) : EventExtras {
        /**
         * Follows the same rules as DisqualificationExtra: null fields are skipped, and
         * enrollmentId maps to enrollment_id.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.branch?.let { map["branch"] = it }
            this.enrollmentId?.let { map["enrollment_id"] = it }
            this.experiment?.let { map["experiment"] = it }

            return map
        }
    }

    /**
     * This is a Nimbus event
     */
    @Suppress("SpellCheckingInspection")
    @get:JvmName("enrollment")
    val enrollment: EventMetricType<EnrollmentExtra> by lazy {
        // Built lazily like disqualification, and its key list must stay in step with
        // EnrollmentExtra.toExtraRecord.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "enrollment",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            listOf("branch", "enrollment_id", "experiment"),
        )
    }

    /**
     * Extra keys used by the [NimbusEvents.exposure] event.
     */
    data class ExposureExtra(
        val branch: String? = null,
        val enrollmentId: String? = null,
        val experiment: String? = null,
    ) : EventExtras {
        /**
         * Follows the same null-skipping and key-naming rules as the other extras classes.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.branch?.let { map["branch"] = it }
            this.enrollmentId?.let { map["enrollment_id"] = it }
            this.experiment?.let { map["experiment"] = it }

            return map
        }
    }

    /**
     * This is a Nimbus event
     */
    @Suppress("SpellCheckingInspection")
    @get:JvmName("exposure")
    val exposure: EventMetricType<ExposureExtra> by lazy {
        // Built lazily, and its accepted keys mirror ExposureExtra.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "exposure",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            listOf("branch", "enrollment_id", "experiment"),
        )
    }

    /**
     * Extra keys used by the [NimbusEvents.unenrollment] event.
     */
    data class UnenrollmentExtra(
        val branch: String? = null,
        val enrollmentId: String? = null,
        val experiment: String? = null,
    ) : EventExtras {
        /**
         * Follows the same null-skipping and key-naming rules, so all four extras classes produce
         * maps of the same shape.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.branch?.let { map["branch"] = it }
            this.enrollmentId?.let { map["enrollment_id"] = it }
            this.experiment?.let { map["experiment"] = it }

            return map
        }
    }

    /**
     * This is a Nimbus event
     */
    @Suppress("SpellCheckingInspection")
    @get:JvmName("unenrollment")
    val unenrollment: EventMetricType<UnenrollmentExtra> by lazy {
        // The last lazily built metric; its key list must stay aligned with UnenrollmentExtra.
        EventMetricType(
            CommonMetricData(
                category = "nimbus_events",
                name = "unenrollment",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
            ),
            listOf("branch", "enrollment_id", "experiment"),
        )
    }
}
