/*
 * Wraps the list of agents returned by the service; its companion holds the list serializer that
 * CustomAgentsResponseSerializer reads at index 0.
 */
package app.chat.agents

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CustomAgentsResponseSerializer::class)
public data class CustomAgentsResponse(
    public val agents: List<CustomAgentResponse>,
)
{
    public companion object
    {
        internal val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(CustomAgentResponse.serializer())
        )
    }
}
