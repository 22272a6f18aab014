// The serializer is built on the serialization plugin's internal helpers.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(
    kotlinx.serialization.ExperimentalSerializationApi::class,
    kotlinx.serialization.InternalSerializationApi::class,
)

package app.promotion

import app.chat.tasks.AppUtils
import app.chat.tasks.Platform
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Encodes PromotionData as a structure of eight elements in constructor order, the seven strings
 * first and then the platform. The descriptor, both childSerializers arrays, the when branches in
 * deserialize and the bit masks all use the same indexes 0 to 7 and must change together.
 */
object PromotionDataSerializer : GeneratedSerializer<PromotionData> {
    /**
     * The true on platform marks it optional, matching its constructor default; the other seven
     * elements are required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quavivan.chat.data.model.featureflags.PromotionData", this, 8).apply {
            addElement("campaignId", false)
            addElement("nullStateBannerMsg", false)
            addElement("plansModalBannerMsg", false)
            addElement("googlePlayProductID", false)
            addElement("googlePlayBasePlanID", false)
            addElement("googlePlayOfferID", false)
            addElement("appStoreProductID", false)
            addElement("platform", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 7 is the only filled slot of PromotionData.childSerializers, which is why the
        // non-null assertion holds.
        val platformSerializer = PromotionData.childSerializers[7]!!
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer, stringSerializer, stringSerializer, stringSerializer,
            stringSerializer, stringSerializer, stringSerializer, platformSerializer,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PromotionData {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // The platform serializer comes from PromotionData's array, the same one that serialize
        // and childSerializers use.
        val childSerializers = PromotionData.childSerializers
        var campaignId: String? = null
        var nullStateBannerMsg: String? = null
        var plansModalBannerMsg: String? = null
        var googlePlayProductID: String? = null
        var googlePlayBasePlanID: String? = null
        var googlePlayOfferID: String? = null
        var appStoreProductID: String? = null
        var platform: Platform? = null
        // Bit n is set when element n is read: campaignId sets 0x1 and platform sets 0x80, and all
        // seven strings together give 0x7f.
        var seen = 0
        var reading = true
        // Elements are taken in whatever order the decoder reports them until DECODE_DONE. A
        // repeated index overwrites the earlier value, and an index outside 0 to 7 throws
        // UnknownFieldException.
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    campaignId = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    nullStateBannerMsg = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    plansModalBannerMsg = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    googlePlayProductID = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    googlePlayBasePlanID = composite.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    googlePlayOfferID = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    appStoreProductID = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // The platform read so far is passed in as the previous value.
                    platform = composite.decodeSerializableElement(
                        descriptor, 7, childSerializers[7] as KSerializer<Platform>, platform
                    )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every field except the platform is required.
        if ((seen and 0x7f) != 0x7f) {
            // For example, input without googlePlayOfferID leaves the low bits at 0x5f instead of
            // 0x7f, and the exception reports the elements that are missing from the descriptor.
            throwMissingFieldException(seen, 0x7f, descriptor)
        }
        // Once past the mask check, the seven !! assertions cannot fail; the platform is filled
        // from AppUtils.getAppPlatform() when bit 0x80 was never set.
        return PromotionData(
            campaignId!!,
            nullStateBannerMsg!!,
            plansModalBannerMsg!!,
            googlePlayProductID!!,
            googlePlayBasePlanID!!,
            googlePlayOfferID!!,
            appStoreProductID!!,
            if ((seen and 0x80) == 0) AppUtils.getAppPlatform() else platform!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PromotionData) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // All seven strings are written every time, in index order.
        composite.encodeStringElement(descriptor, 0, value.campaignId)
        composite.encodeStringElement(descriptor, 1, value.nullStateBannerMsg)
        composite.encodeStringElement(descriptor, 2, value.plansModalBannerMsg)
        composite.encodeStringElement(descriptor, 3, value.googlePlayProductID)
        composite.encodeStringElement(descriptor, 4, value.googlePlayBasePlanID)
        composite.encodeStringElement(descriptor, 5, value.googlePlayOfferID)
        composite.encodeStringElement(descriptor, 6, value.appStoreProductID)
        val platform = value.platform
        // The platform is left out when it equals the default, unless defaults are encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 7) || platform != AppUtils.getAppPlatform()) {
            // A platform equal to the encoding device's is dropped and is replaced on decode by
            // whatever getAppPlatform returns at that time; any other value is written and kept.
            composite.encodeSerializableElement(
                descriptor, 7, PromotionData.childSerializers[7] as KSerializer<Platform>, platform
            )
        }
        composite.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // PromotionData has no type parameters, so there are none to report.
        return EMPTY_SERIALIZER_ARRAY
    }
}
