/*
 * Packs many unrelated one-argument conversions into a single Function1, chosen by an integer
 * kind. They cover binding-map reshaping, serializer lookup and descriptor building, markdown list
 * rendering, JSON entry printing, static field writes, logging and chat-history hooks. Each call
 * casts its untyped argument to the type its branch needs and returns that branch's value, or Unit
 * where the branch only acts.
 */
package app.di2

import app.chat.AnnotationGenerator
import chat.history.entry.HistoryEntry
import chat.history.entry.HistoryItem
import app.chat.model.ActionItem
import app.di.BindingContext
import app.di.typetokens.BindingKey
import app.image.Error
import app.logging.Logger
import app.markdown.BulletItem
import app.markdown.NumberedItem
import app.serialization.EnumSerializer
import app.serialization.builtins.asNullable
import app.serialization.descriptors.SerialDescriptorBuilder
import app.serialization.internal.IntSerializer
import app.serialization.internal.StringSerializer
import app.serialization.internal.isEnum
import app.serialization.json.DeferredDescriptor
import app.serialization.json.JsonArraySerializer
import app.serialization.json.JsonElement
import app.serialization.json.JsonLiteralSerializer
import app.serialization.json.JsonNullSerializer
import app.serialization.json.JsonObjectSerializer
import app.serialization.json.JsonPrimitiveSerializer
import app.serialization.json.internal.escapeString
import app.serialization.lookup.findSerializer
import app.table.CellPosition
import app.ui.ThreadRef
import markdowntable.MarkdownTableCellInfo
import kotlin.reflect.KClass
import com.quavivan.chat.ui.component.auth.ignoreValueChange
import com.quavivan.chat.ui.component.chrp.agentBar.toIdPair
import com.quavivan.chat.ui.component.chrp.nullState.ignoreText
import com.quavivan.chat.ui.component.history.noOpChatHistoryCallback
import com.quavivan.chat.ui.component.history.noOpChatHistoryAction
import com.quavivan.chat.ui.component.history.noOpChatHistoryV4Callback
import com.quavivan.chat.ui.component.history.noOpChatHistoryV4Action
import com.quavivan.chat.ui.component.history.ignoreEntry
import com.quavivan.chat.ui.component.history.itemKey
import com.quavivan.chat.ui.component.history.toPagedItem
import com.quavivan.chat.ui.component.history.asEntry
import com.quavivan.chat.ui.component.history.ignoreHistoryEntry
import com.quavivan.chat.ui.component.history.noOpEntryAction
import com.quavivan.chat.ui.component.history.sectionOrEntryKey

/**
 * The kind is fixed at construction and picks the branch on every call. An argument of the wrong
 * type fails its cast rather than falling through to another branch.
 */
class MappingLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                var it = p1 as Triple<*, Map<*, *>, BindingContext>
                // Builds a lazy sequence that turns each map entry into a Triple of key, value set
                // and this Triple's context. Nothing is mapped until the sequence is consumed.
                it.second.asSequence().map(EntryContextMapper(it.third, 1))
            }

            1 -> {
                var it = p1 as Triple<*, BindingKey, BindingContext>
                // Drops the first component and keeps the binding key together with its context.
                Pair(it.second, it.third)
            }

            2 -> {
                var it = p1 as BindingKey
                it.tag
            }

            3 -> {
                var it =
                    p1 as SerialDescriptorBuilder
                // Declares three elements in order, two strings and then an integer size, each
                // with no annotations and false as the last flag.
                it.element("user_filename",
                    StringSerializer.descriptor, emptyList(),
                    false)
                it.element("filename",
                    StringSerializer.descriptor, emptyList(),
                    false)
                it.element("size", IntSerializer.descriptor,
                    emptyList(), false)
            }

            4 -> {
                var it = p1 as KClass<*>
                // Prefers a registered serializer and falls back to EnumSerializer for enum
                // classes. Anything else yields null.
                it.findSerializer() ?: if ((it.isEnum())) (EnumSerializer(it)) else (null)
            }

            5 -> {
                // Does the same lookup as kind 4, then makes the result nullable. The safe call
                // keeps a failed lookup as plain null.
                var it = p1 as KClass<*>
                (it.findSerializer() ?: if ((it.isEnum())) (EnumSerializer(it)) else (null))?.asNullable()
            }

            6 -> {
                p1 as SerialDescriptorBuilder
                // Accepts the builder but adds nothing and returns Unit.
                Unit
            }

            7 -> {
                // Stores the value, null included, into the static field and yields Unit. Kind 8
                // does the same for the secondary size.
                var it =
                    p1 as Int?
                AnnotationGenerator.MAX_PAYLOAD_SIZE = it
            }

            8 -> {
                var it =
                    p1 as Int?
                AnnotationGenerator.SECONDARY_PAYLOAD_SIZE = it
            }

            9 -> {
                var it = p1 as BulletItem
                // Builds the indent text from r8.u_2.i0, then the dash marker, then the content
                // passed through p8.H_2.G.
                r8.u_2.i0(it.indent, " ") + "- " + p8.H_2.G(it.content)
            }

            10 -> {
                var it = p1 as NumberedItem
                val t = r8.u_2.i0(it.indent, " ")
                // For number 3 the line reads the indent text, then "3. ", then the processed
                // content.
                t + it.number + ". " + p8.H_2.G(it.content)
            }

            11 -> {
                var it =
                    p1 as SerialDescriptorBuilder
                it.run {
                    // Each descriptor is wrapped in a lambda, so it is read only when the
                    // DeferredDescriptor calls it, not while this builder runs.
                    addDescriptor("JsonPrimitive", DeferredDescriptor {
                        JsonPrimitiveSerializer.descriptor
                    })
                    addDescriptor("JsonNull", DeferredDescriptor {
                        JsonNullSerializer.descriptor
                    })
                    addDescriptor("JsonLiteral", DeferredDescriptor {
                        JsonLiteralSerializer.descriptor
                    })
                    addDescriptor("JsonObject", DeferredDescriptor {
                        JsonObjectSerializer.descriptor
                    })
                    addDescriptor("JsonArray", DeferredDescriptor {
                        JsonArraySerializer.descriptor
                    })
                }
            }

            12 -> {
                var it =
                    p1 as Map.Entry<String, JsonElement>
                val builder = StringBuilder()
                // The key passes through escapeString, then a colon and the element's own string
                // form follow. For a value of 1 the result ends in ":1".
                builder.escapeString(it.key)
                builder.append(':').append(it.value).toString()
            }

            13 -> {
                var it =
                    p1 as Error
                // The message is passed as a lambda, so toString runs only when the logger invokes
                // it.
                Logger.error("kmarkdownp", null) { it.toString() }
            }

            14 -> {
                var it = p1 as MarkdownTableCellInfo
                // The column index is passed first, then the row.
                CellPosition(it.columnIndex, it.rowIndex)
            }

            15 -> {
                // Kinds 15 to 28 each cast the argument and forward it to one extension function,
                // returning its result. Kinds 15, 17 to 22, 26 and 27 accept null.
                var it =
                    p1 as String?
                it.ignoreValueChange()
            }

            16 -> {
                var it =
                    p1 as ActionItem
                it.toIdPair()
            }

            17 -> {
                var it =
                    p1 as String?
                it.ignoreText()
            }

            18 -> {
                var it =
                    p1 as HistoryEntry?
                it.noOpChatHistoryCallback()
            }

            19 -> {
                var it =
                    p1 as HistoryEntry?
                it.noOpChatHistoryAction()
            }

            20 -> {
                var it =
                    p1 as HistoryEntry?
                it.noOpChatHistoryV4Callback()
            }

            21 -> {
                var it =
                    p1 as HistoryEntry?
                it.noOpChatHistoryV4Action()
            }

            22 -> {
                var it =
                    p1 as HistoryEntry?
                it.ignoreEntry()
            }

            23 -> {
                var it =
                    p1 as HistoryItem
                it.itemKey()
            }

            24 -> {
                var it =
                    p1 as HistoryEntry
                it.toPagedItem()
            }

            25 -> {
                var it =
                    p1 as HistoryItem
                it.asEntry()
            }

            26 -> {
                var it =
                    p1 as HistoryEntry?
                it.ignoreHistoryEntry()
            }

            27 -> {
                var it =
                    p1 as HistoryEntry?
                it.noOpEntryAction()
            }

            28 -> {
                var it =
                    p1 as Pair<*, *>
                it.sectionOrEntryKey()
            }

            else -> {
                // Every other kind, negative ones included, only checks that the argument is a
                // ThreadRef or null and returns Unit.
                p1 as ThreadRef?
                Unit
            }
        }
    }
}
