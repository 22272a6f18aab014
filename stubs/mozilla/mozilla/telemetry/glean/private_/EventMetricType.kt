// Stand-in for the Glean telemetry library (mozilla.telemetry.glean): an event metric; nothing is uploaded.
package mozilla.telemetry.glean.private_

import mozilla.telemetry.glean.internal.CommonMetricData

class EventMetricType<ExtraObject : EventExtras>(
    val meta: CommonMetricData,
    val allowedExtraKeys: List<String>,
)
