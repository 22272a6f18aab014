// Stand-in for the Glean telemetry library (mozilla.telemetry.glean): the data every metric is declared with.
package mozilla.telemetry.glean.internal

data class CommonMetricData(
    val category: String,
    val name: String,
    val sendInPings: List<String>,
    val lifetime: Lifetime,
    val disabled: Boolean,
)
