/*
 * A plain metric record and its type enum; the two-argument constructor sets value to 1 and type
 * to Error.
 */
package app.logging

import kotlinx.serialization.Serializable

data class Metric(val name: String, val value: Long, val type: MetricType, val extras: Map<String, Any>) {
    constructor(name: String, extras: Map<String, Any>) : this(name, 1L, MetricType.Error, extras)
}

@Serializable
enum class MetricType {
    Info,
    Error,
    Runtime
}
