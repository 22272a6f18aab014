/*
 * A serializer for Entry that is written by hand and uses the plugin's internal serializer types,
 * which is why the file suppresses visibility errors. The descriptor fixes element indices 0 to 3,
 * and deserialize, serialize and childSerializers all rely on that order. Decoding collects each
 * element it finds and records it in a bit mask, then passes the mask with the fields to Entry's
 * constructor. Encoding always writes id and attributes, but leaves out type and relationships in
 * the cases shown below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat.threads

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EntrySerializer : GeneratedSerializer<Entry> {
    /**
     * Indices are id 0, type 1, attributes 2 and relationships 3. The isOptional flags tell the
     * format that only type and relationships may be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.threads.ThreadItem.Entry", this, 4).apply {
            addElement("id", isOptional = false)
            addElement("type", isOptional = true)
            addElement("attributes", isOptional = false)
            addElement("relationships", isOptional = true)
        }

    /**
     * Entry has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * The order must match the descriptor indices. type and relationships are nullable because
     * they may be null after decoding.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer().nullable,
            EntryAttributes.serializer(),
            RelationshipsSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): Entry {
        val flagStore = descriptor
        val reader = decoder.beginStructure(flagStore)
        // Bit mask of the elements that were present in the input
        var seenFlags = 0
        // Each field stays null when its element is absent, and the mask tells the receiving
        // constructor which fields were really read.
        var idField: String? = null
        var typeField: String? = null
        var attributesField: EntryAttributes? = null
        var relationshipsField: Relationships? = null
        
        var running = true
        // Elements may arrive in any order. A repeated element overwrites the earlier one, and
        // that earlier value is passed in as the old value.
        while (running) {
            when (val index = reader.decodeElementIndex(flagStore)) {
                CompositeDecoder.DECODE_DONE -> running = false
                0 -> {
                    idField = reader.decodeStringElement(flagStore, 0)
                    // Element i sets bit 1 shl i. For example, input with only id and attributes
                    // gives 1 or 4 = 5.
                    seenFlags = seenFlags or 1
                }
                1 -> {
                    typeField = reader.decodeNullableSerializableElement(flagStore, 1, String.serializer(), typeField)
                    seenFlags = seenFlags or 2
                }
                2 -> {
                    attributesField =
                        reader.decodeSerializableElement(flagStore, 2, EntryAttributes.serializer(), attributesField)
                    seenFlags = seenFlags or 4
                }
                3 -> {
                    relationshipsField =
                        reader.decodeNullableSerializableElement(
                            flagStore,
                            3,
                            RelationshipsSerializer,
                            relationshipsField
                        )
                    seenFlags = seenFlags or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure has to be closed before the object is built, so that the format can check
        // or consume what it has not read.
        reader.endStructure(flagStore)
        // A value that was not read is passed on as null, and its bit in seenFlags is clear.
        return Entry(seenFlags, idField, typeField, attributesField, relationshipsField)
    }

    override fun serialize(
        encoder: Encoder,
        value: Entry
    ) {
        val flagStore = descriptor
        val writer = encoder.beginStructure(flagStore)
        writer.encodeStringElement(flagStore, 0, value.id)
        
        // A type equal to "threads" is skipped unless the format asks for defaults. Any other
        // value, including null, is written out. For example, "threads" produces no element, while
        // "posts" is written.
        if (writer.shouldEncodeElementDefault(flagStore, 1) || value.type != "threads") {
            writer.encodeNullableSerializableElement(flagStore, 1, String.serializer(), value.type)
        }
        
        writer.encodeSerializableElement(flagStore, 2, EntryAttributes.serializer(), value.attributes)
        
        // Unlike type, a null relationships is never written, even when the format asks for
        // defaults.
        if (value.relationships != null) {
            writer.encodeNullableSerializableElement(flagStore, 3, RelationshipsSerializer, value.relationships)
        }
        
        writer.endStructure(flagStore)
    }
}
