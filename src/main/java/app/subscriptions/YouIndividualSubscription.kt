/*
 * Holds one subscription record and implements ProviderConfig. Its secondary constructor takes the
 * decoder's mask of seen fields, rejects input that lacks provider, and fills every other absent
 * field with its default.
 */
package app.subscriptions

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import app.chat.model.ChatSettingsSerializer

/**
 * Represents an individual subscription.
 */
@Serializable(with = YouIndividualSubscriptionSerializer::class)
data class YouIndividualSubscription(
    val id: String = "",
    override val service: String? = null,
    override val tier: String? = null,
    override val provider: String,
    override val startDate: Instant = Clock.System.now(),
    override val interval: String? = null,
    override val status: String? = null,
    override val isActive: Boolean? = null
) : ProviderConfig {

    // Used by the deserializer: fields whose bit is not set in `seen` take their defaults
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        id: String?,
        service: String?,
        tier: String?,
        provider: String?,
        startDate: Instant?,
        interval: String?,
        status: String?,
        isActive: Boolean?
    ) : this(
        kotlin.run {
            // "provider" (bit 0x8) is required
            if (8 != (seen and 8)) {
                // This check runs inside the first argument, so it fires before provider!! is
                // evaluated; otherwise a missing provider would surface as a NullPointerException.
                // For example, seen 0x3 gives 0x3 and 8 = 0, so this line throws.
                throwMissingFieldException(seen, 8, YouIndividualSubscriptionSerializer.descriptor)
            }
            // When bit 0x1 is set, id came from decodeStringElement and is non-null, so the !!
            // holds.
            if ((seen and 0x1) == 0) "" else id!!
        },
        if ((seen and 0x2) == 0) null else service,
        if ((seen and 0x4) == 0) null else tier,
        provider!!,
        if ((seen and 0x10) == 0) Clock.System.now() else startDate!!,
        if ((seen and 0x20) == 0) null else interval,
        if ((seen and 0x40) == 0) null else status,
        if ((seen and 0x80) == 0) null else isActive
    )

    companion object {
        // Only slot 4 is non-null, and it is read for start_date. The serializer dereferences it
        // with !! and casts it to KSerializer<Instant>.
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, ChatSettingsSerializer(4), null, null, null)
    }
}
