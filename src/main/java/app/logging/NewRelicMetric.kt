/*
 * Holds a metric in the shape NewRelicMetricSerializer reads and writes: value 1, type Info and
 * empty extras are the defaults that serializer fills in or leaves out. The secondary constructor
 * builds one from a Metric and turns its extras into JSON elements.
 */
package app.logging

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import util.JsonUtils

@Serializable(with = NewRelicMetricSerializer::class)
data class NewRelicMetric(
    val name: String,
    val value: Long = 1L,
    val type: MetricType = MetricType.Info,
    val extras: Map<String, JsonElement> = mapOf()
) {
    constructor(metric: Metric): this(
        name = metric.name,
        value = metric.value,
        type = metric.type,
        extras = JsonUtils.toJsonElementMap(metric.extras),
    )

    /**
     * NewRelicMetricSerializer.childSerializers unwraps entries 2 and 3 with !!, so those entries
     * must stay non-null.
     */
    companion object {
        // Serializers by field index; null where the field uses a primitive encoding
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            MetricType.serializer(),
            MapSerializer(String.serializer(), JsonElement.serializer())
        )
    }
}
