/*
 * Works as a function value that, for its fixed kind number, either writes a preference value to a
 * JSON string or parses such a string back. The values include cached chat threads, custom agents,
 * auth state and layout settings. Encoding kinds return the encoder's String, while decoding kinds
 * return the Success or Failure built by decode. Both directions use the json instance of the
 * AppSettings passed in, so stored text must match that configuration to be read back.
 */
package app.preferences

import app.chat.tasks.Failure
import app.chat.tasks.Success
import app.chat.model.ActionItem
import app.chat.model.AIModel
import app.chat.model.AgentModel
import app.chat.model.CustomAgent
import app.chat.model.AgentMode
import app.attachments.SupportedFileType
import app.logging.LayoutSettings
import app.subscriptions.SubscriptionInfo
import auth.AuthState
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * Converts stored preference values to and from JSON; [kind] picks the value type and direction.
 */
class SerializedPreferenceCodec(
    val store: AppSettings,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Direction is not tied to odd or even numbers. Kinds 0 and 1 both handle ActionItem data, but
     * 0 reads a list while 1 writes a single item.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> decode(ListSerializer(ActionItem.serializer()), input as String)
        1 -> store.json.encodeToString(ActionItem.serializer(), input as ActionItem)
        2 -> store.json.encodeToString(ListSerializer(CustomAgent.serializer()), input as List<CustomAgent>)
        3 -> decode(ListSerializer(CustomAgent.serializer()), input as String)
        4 -> store.json.encodeToString(ListSerializer(CachedChatThread.serializer()), input as List<CachedChatThread>)
        5 -> decode(ListSerializer(CachedChatThread.serializer()), input as String)
        6 -> store.json.encodeToString(ListSerializer(CachedGetStarted.serializer()), input as List<CachedGetStarted>)
        7 -> decode(ListSerializer(CachedGetStarted.serializer()), input as String)
        8 -> store.json.encodeToString(ListSerializer(CustomAgent.serializer()), input as List<CustomAgent>)
        9 -> decode(ListSerializer(CustomAgent.serializer()), input as String)
        10 -> decode(ListSerializer(ActionItem.serializer()), input as String)
        11 -> store.json.encodeToString(ListSerializer(CustomAgent.serializer()), input as List<CustomAgent>)
        12 -> decode(ListSerializer(CustomAgent.serializer()), input as String)
        13 -> decode(ActionItem.serializer(), input as String)
        14 -> store.json.encodeToString(ListSerializer(SupportedFileType.serializer()), input as List<SupportedFileType>)
        15 -> decode(ListSerializer(SupportedFileType.serializer()), input as String)
        16 -> store.json.encodeToString(AgentMode.serializer(), input as AgentMode)
        17 -> decode(AgentMode.serializer(), input as String)
        // Kinds 18 and 19 both cast the companion's serializer to KSerializer<AuthState>, so
        // writing and reading the auth state go through the same serializer.
        18 -> store.json.encodeToString(AuthState.Companion.serializer() as KSerializer<AuthState>, input as AuthState)
        19 -> decode(AuthState.Companion.serializer() as KSerializer<AuthState>, input as String)
        20 -> store.json.encodeToString(AIModel.serializer(), input as AIModel)
        21 -> store.json.encodeToString(SubscriptionInfo.serializer().nullable, input as SubscriptionInfo?)
        22 -> decode(SubscriptionInfo.serializer().nullable, input as String)
        // A null String encodes to the JSON literal null and a non-null one to a quoted JSON
        // string. Kind 25 reverses this, giving Success(null) for the text null.
        23 -> store.json.encodeToString(String.serializer().nullable, input as String?)
        24 -> store.json.encodeToString(ListSerializer(AgentModel.serializer()), input as List<AgentModel>)
        25 -> decode(String.serializer().nullable, input as String)
        26 -> store.json.encodeToString(LayoutSettings.serializer(), input as LayoutSettings)
        27 -> decode(LayoutSettings.serializer(), input as String)
        // Kinds 26 and 28 both encode LayoutSettings. Kind 27 and every kind outside 0 to 28
        // decode it, so an unknown kind reads rather than writes.
        28 -> store.json.encodeToString(LayoutSettings.serializer(), input as LayoutSettings)
        else -> decode(LayoutSettings.serializer(), input as String)
    }

    // Wraps the decoded value in Success, or any decoding error in Failure.
    private fun <T> decode(deserializer: DeserializationStrategy<T>, text: String): Any =
        try {
            // The deserializer passed in fixes the wrapped type. For example, kind 5 gives a
            // Success holding a List of CachedChatThread.
            Success(store.json.decodeFromString(deserializer, text))
        } catch (e: Exception) {
            // Only Exception subclasses become Failure. The input cast in invoke happens before
            // this try, so a non-String input still throws.
            Failure(e)
        }
}
