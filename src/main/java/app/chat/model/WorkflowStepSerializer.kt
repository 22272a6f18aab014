/*
 * Converts WorkflowStep to and from a six-element structure. The descriptor fixes the element
 * names and indices, childSerializers lists the matching serializers, and deserialize and
 * serialize walk the same indices. Reading collects fields into locals and a bit mask, then checks
 * the three required fields before building the step. Writing always emits the first three
 * elements and skips null optional ones unless the format asks for defaults. The Suppress
 * annotation lets the file call the library-internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chat.model

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object WorkflowStepSerializer : GeneratedSerializer<WorkflowStep> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.chat.SSEToken.WorkflowStep", this, 6).apply {
            addElement("workflow_type", false)
            addElement("version", false)
            addElement("objective", false)
            // From this element on, the true flag marks the element optional, so input may leave
            // it out and it decodes as null.
            addElement("sources_config", true)
            addElement("search_for_images", true)
            addElement("should_generate_charts", true)
        }

    /**
     * The order must match the element indices 0 to 5 added to the descriptor above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(WorkflowType.serializer(),
                Int.serializer(),
                String.serializer(),
                SourcesConfigSerializer.nullable,
                Boolean.serializer().nullable,
                Boolean.serializer().nullable)

    override fun deserialize(decoder: Decoder): WorkflowStep {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, handed to the constructor so it can check the required ones.
        var seen = 0
        var workflowType: WorkflowType? = null
        var version = 0
        var objective: String? = null
        var sourcesConfig: SourcesConfig? = null
        var searchForImages: Boolean? = null
        var shouldGenerateCharts: Boolean? = null
        var shouldBreak = false
        while (!shouldBreak) {
            // decodeElementIndex returns the index of the next key in whatever order the input
            // holds them, or -1 when the object ends. An index the descriptor lacks raises
            // UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> shouldBreak = true
                0 -> {
                    // The earlier value is passed back in, so if a key repeats, the serializer can
                    // see the previous result.
                    workflowType = input.decodeSerializableElement(descriptor, 0, WorkflowType.serializer(), workflowType)
                    seen = seen or 1
                }
                1 -> {
                    version = input.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    objective = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    sourcesConfig = input.decodeNullableSerializableElement(descriptor, 3, SourcesConfigSerializer, sourcesConfig)
                    seen = seen or 8
                }
                4 -> {
                    searchForImages = input.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), searchForImages)
                    seen = seen or 16
                }
                5 -> {
                    shouldGenerateCharts = input.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), shouldGenerateCharts)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The first three elements are required.
        if (7 != (seen and 7)) throwMissingFieldException(seen, 7, descriptor)
        // The !! assertions hold here because the mask check has shown that elements 0 and 2 were
        // read.
        return WorkflowStep(workflowType!!,
                            version,
                            objective!!,
                            sourcesConfig,
                            searchForImages,
                            shouldGenerateCharts)
    }

    /**
     * Writes the three required elements unconditionally and in index order, because the decoder
     * needs all three to rebuild the step.
     */
    override fun serialize(encoder: Encoder, value: WorkflowStep) = encoder.beginStructure(descriptor).run {
        val descriptor = this@WorkflowStepSerializer.descriptor
        encodeSerializableElement(descriptor, 0, WorkflowType.serializer(), value.workflowType)
        encodeIntElement(descriptor, 1, value.version)
        encodeStringElement(descriptor, 2, value.objective)
        run {
            val tmp = value.sourcesConfig
            // A null optional is written only when shouldEncodeElementDefault says defaults must
            // be encoded. Otherwise the key is left out, and deserialize turns the missing key
            // back into null.
            if (shouldEncodeElementDefault(descriptor, 3) || tmp != null) {
                encodeNullableSerializableElement(descriptor, 3, SourcesConfigSerializer, tmp)
            }
        }
        run {
            val tmp = value.searchForImages
            if (shouldEncodeElementDefault(descriptor, 4) || tmp != null) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), tmp)
            }
        }
        run {
            val tmp = value.shouldGenerateCharts
            if (shouldEncodeElementDefault(descriptor, 5) || tmp != null) {
                encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), tmp)
            }
        }
        endStructure(descriptor)
    }

    /**
     * WorkflowStep has no type parameters, so there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
