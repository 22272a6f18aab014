/*
 * Describes one workflow step: workflowType, version and objective are required, and the three
 * settings default to null.
 */
package app.chat.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class WorkflowStep(
    val workflowType: WorkflowType,
    val version: Int,
    val objective: String,
    val sourcesConfig: SourcesConfig? = null,
    val searchForImages: Boolean? = null,
    val shouldGenerateCharts: Boolean? = null
) {
    companion object {
        /**
         * Only workflowType has a serializer entry here; the null slots stand for the other five
         * parameters, in constructor order.
         */
        val childSerializers: Array<out KSerializer<out Any?>?> =
            arrayOf<KSerializer<out Any?>?>(
                WorkflowType.serializer(),
                null, // version
                null, // objective
                null, // sourcesConfig
                null, // searchForImages
                null // shouldGenerateCharts
            )
    }
}
