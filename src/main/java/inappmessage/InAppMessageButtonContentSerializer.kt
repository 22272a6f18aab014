/*
 * Encodes and decodes InAppMessageButtonContent as three elements: text as a string, action
 * through a sealed serializer over ContinueAction and NotificationPrimerAllowAction, and theme
 * through the ButtonTheme serializer. Text and action are required. Theme is declared optional and
 * falls back to Brand, both when decoding and when deciding whether to write it. Element indexes
 * 0, 1 and 2 are shared by the descriptor, childSerializers, deserialize and serialize, so a
 * change to one must be made in all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package inappmessage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object InAppMessageButtonContentSerializer : GeneratedSerializer<InAppMessageButtonContent> {
    // Sealed serializer over the two action types
    private val actionSerializer = SealedClassSerializer(
        "com.quavivan.chat.data.model.inappmessage.InAppMessageAction",
        InAppMessageAction::class,
        arrayOf(ContinueAction::class, NotificationPrimerAllowAction::class),
        arrayOf(ContinueAction.serializer(), ObjectSerializer("inappmessage.NotificationPrimerAllowAction", NotificationPrimerAllowAction.INSTANCE)),
    )
    private val themeSerializer = ButtonTheme.serializer()
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.inappmessage.InAppMessageButtonContent", this, 3).apply {
        addElement("text", false)
        addElement("action", false)
    // The optional flag lets decoding succeed when no theme is present.
    addElement("theme", true)    }

    /**
     * Order must match the addElement calls above, since the descriptor takes element descriptors
     * from this array by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), actionSerializer, themeSerializer)

    override fun deserialize(decoder: Decoder): InAppMessageButtonContent {
        val descriptor = InAppMessageButtonContentSerializer.descriptor
        return with(decoder.beginStructure(descriptor)) {
            var text: String? = null
            var action: InAppMessageAction? = null
            var theme: ButtonTheme? = null
            var bitMask = 0

            while (true)
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        bitMask = bitMask or 1
                        text = decodeStringElement(descriptor, 0)
                    }
                    1 -> {
                        bitMask = bitMask or 2
                        action = decodeSerializableElement(descriptor, 1, actionSerializer, action)
                    }
                    2 -> {
                        bitMask = bitMask or 4
                        theme = decodeSerializableElement(descriptor, 2, themeSerializer, theme) as ButtonTheme
                    }
                    -1 -> break
                    
                    else -> throw UnknownFieldException(i)
                }

            endStructure(descriptor)
            // text and action are required
            if ((bitMask and 3) != 3) throwMissingFieldException(bitMask, 3, descriptor)
            // An unset bit 4 means no theme was read, so Brand is used. For example, bitMask 3
            // builds a button with ButtonTheme.Brand.
            InAppMessageButtonContent(
                text = text!!,
                action = action!!,
                theme = if ((bitMask and 4) ==0) ButtonTheme.Brand else theme!!,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: InAppMessageButtonContent) {
        val descriptor = InAppMessageButtonContentSerializer.descriptor
        val writer = encoder.beginStructure(descriptor)
        writer.encodeStringElement(descriptor, 0, value.text)
        writer.encodeSerializableElement(descriptor, 1, actionSerializer, value.action)
        // Brand is left out unless the format asks for defaults. Json with encodeDefaults off
        // writes no theme for a Brand button, and decoding restores Brand.
        if(writer.shouldEncodeElementDefault(descriptor, 2) || value.theme != ButtonTheme.Brand)
            writer.encodeSerializableElement(descriptor, 2, themeSerializer, value.theme)
        writer.endStructure(descriptor)
    }
}
