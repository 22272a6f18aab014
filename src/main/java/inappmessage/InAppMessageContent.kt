package inappmessage

import kotlinx.serialization.KSerializer

/**
 * Serialized as a sealed type; Companion.serializer() supplies the sealed-class serializer.
 */
interface InAppMessageContent {
    val message: InAppMessage2

    companion object {
        fun serializer(): KSerializer<*> = InAppMessageContentCompanion.INSTANCE.serializer()
    }
}
