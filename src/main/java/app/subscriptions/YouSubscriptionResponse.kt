/*
 * Holds a subscription response: lists of individual and team subscriptions, required freemium
 * limits, optional research10x limits and an optional raw string. The secondary constructor
 * receives a bitmask of the elements that were seen, along with nullable decoded values. It maps
 * them onto the primary constructor, so absent elements take the declared defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscriptions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

import kotlinx.serialization.Serializable

@Serializable(with = YouSubscriptionResponseSerializer::class)
internal data class YouSubscriptionResponse(
    val subscriptions: List<YouIndividualSubscription> = emptyList(),
    val teamSubscriptions: List<YouTeamSubscription> = emptyList(),
    val freemium: FreemiumLimits,
    val research10x: Research10xLimits? = null,
    val raw: String? = null
) {
    /** Decoding constructor; freemium (mask 4) is required, unset bits of [seen] leave the defaults. */
    constructor(
        seen: Int,
        subscriptions: List<YouIndividualSubscription>?,
        teamSubscriptions: List<YouTeamSubscription>?,
        freemium: FreemiumLimits?,
        research10x: Research10xLimits?,
        raw: String?
    ) : this(
        if ((seen and 1) == 0) emptyList() else subscriptions!!,
        if ((seen and 2) == 0) emptyList() else teamSubscriptions!!,
        kotlin.run {
            // If bit 4 (freemium) is unset, this throws a missing-field error, so freemium!! below
            // is reached only when freemium was decoded.
            if ((seen and 4) == 0) throwMissingFieldException(seen, 4, YouSubscriptionResponseSerializer.descriptor)
            freemium!!
        },
        if ((seen and 8) == 0) null else research10x,
        if ((seen and 0x10) == 0) null else raw
    )

    companion object {
        /** The list serializers of elements 0 and 1. */
        val serializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(YouIndividualSubscription.serializer()),
            ListSerializer(YouTeamSubscriptionSerializer)
        )
    }
}
