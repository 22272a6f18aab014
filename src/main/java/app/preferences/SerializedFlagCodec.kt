/*
 * Works as a function value that, for its fixed kind number, either writes a typed value to a JSON
 * string or parses such a string back into that type. Encoding kinds return the encoder's String.
 * Decoding kinds go through decode and return Success or Failure instead of throwing. Nearly every
 * branch uses the json instance of the AppSettings passed in.
 */
package app.preferences

import app.chat.tasks.Failure
import app.chat.tasks.Success
import app.chat.model.ActionItem
import app.chat.model.AIModel
import app.chat.model.AgentModel
import app.subscriptions.PricedProduct
import app.promotion.PromotionData
import kotlinx.datetime.Instant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Converts stored flag values to and from JSON; [kind] picks the value type and direction.
 */
class SerializedFlagCodec(
    val store: AppSettings,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The kind is read on each call, so one instance serves one type in one direction. The cast on
     * input runs before decode is entered, so a non-String input to a decoding kind throws
     * ClassCastException rather than yielding Failure.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> store.json.encodeToString(ListSerializer(PricedProduct.serializer()), input as List<PricedProduct>)
        1 -> decode(AIModel.serializer(), input as String)
        2 -> decode(ListSerializer(PricedProduct.serializer()), input as String)
        3 -> store.json.encodeToString(SetSerializer(String.serializer()), input as Set<String>)
        4 -> decode(SetSerializer(String.serializer()), input as String)
        5 -> decode(ListSerializer(AgentModel.serializer()), input as String)
        6 -> store.json.encodeToString(SetSerializer(String.serializer()), input as Set<String>)
        7 -> decode(SetSerializer(String.serializer()), input as String)
        8 -> store.json.encodeToString(Instant.serializer(), input as Instant)
        9 -> decode(Instant.serializer(), input as String)
        // With a null input this writes the JSON literal null, which kind 13 reads back as
        // Success(null).
        10 -> store.json.encodeToString(PromotionData.serializer().nullable, input as PromotionData?)
        // Encodes with store.prettyJson, while decode always reads with store.json, so reading
        // this text back relies on both instances accepting the same format.
        11 -> store.prettyJson.encodeToString(PromotionData.serializer().nullable, input as PromotionData?)
        12 -> store.json.encodeToString(AgentModel.serializer(), input as AgentModel)
        13 -> decode(PromotionData.serializer().nullable, input as String)
        14 -> decode(AgentModel.serializer(), input as String)
        15 -> store.json.encodeToString(ActionItem.serializer(), input as ActionItem)
        16 -> store.json.encodeToString(ListSerializer(AIModel.serializer()), input as List<AIModel>)
        17 -> decode(ActionItem.serializer(), input as String)
        18 -> store.json.encodeToString(ListSerializer(ActionItem.serializer()), input as List<ActionItem>)
        19 -> decode(ListSerializer(AIModel.serializer()), input as String)
        // Kind 18, kind 20 and every kind outside 0 to 21, negatives included, all encode a List
        // of ActionItem, the last through the else branch.
        20 -> store.json.encodeToString(ListSerializer(ActionItem.serializer()), input as List<ActionItem>)
        21 -> decode(ListSerializer(ActionItem.serializer()), input as String)
        else -> store.json.encodeToString(ListSerializer(ActionItem.serializer()), input as List<ActionItem>)
    }

    // Wraps the decoded value in Success, or any decoding error in Failure.
    private fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): Any =
        try {
            Success(store.json.decodeFromString(deserializer, text))
        } catch (e: Exception) {
            // Catching Exception turns parse errors and missing fields into a value the caller has
            // to inspect. A ClassCastException from the input cast is raised before this try and
            // never reaches here.
            Failure(e)
        }
}
