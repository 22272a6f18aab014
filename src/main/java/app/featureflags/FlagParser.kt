/*
 * Turns a String feature flag value into a typed setting. Kind 0 maps it to a FeatureEntry
 * constant, kinds 1 and 2 hand it to a GenericAdapter held in payload, and every other kind
 * decodes PromotionData JSON. Each result is written to a flag field of AppSettings reached
 * through a FeatureFlagManager. Values that fail to parse are logged instead of written, except
 * the promotion banner, which is then set to null. The type payload must have depends on kind, so
 * the two have to be chosen together.
 */
package app.featureflags

import app.helpers.AppUtils
import app.logging.ErrorCode
import app.logging.LogTag
import app.preferences.AppSettings
import app.promotion.ChatKeyedEntry
import app.promotion.FeatureEntry
import app.promotion.PromotionData
import app.promotion.Source
import app.util.GenericAdapter
import kotlinx.serialization.builtins.nullable

/**
 * Feature flag listener for String/JSON flags; [kind] selects how the value is parsed and which
 * setting receives it.
 */
class FlagParser(
    private val payload: Any?,
    private val owner: FeatureFlagManager,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Parse and save the promotion banner [PromotionData] from its [String] JSON representation into
     * the settings of [settingsOwner]. Default kind if no others match.
     */
    constructor(manager: FeatureFlagManager, settingsOwner: FeatureFlagManager) : this(
        kind = 3,
        owner = manager,
        payload = settingsOwner,
    )

    /**
     * p1 must be a String for every kind, or the cast throws, including on null.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val flag = p1 as String
                // Here payload only appears in the log message, so any type is accepted.
                payload.let { parser ->
                    val parsed =
                        if (flag == "qa_bypass") {
                            // The raw value qa_bypass is matched directly instead of going through
                            // the name conversion.
                            FeatureEntry.QABypass
                        } else {
                            // Other values are converted first, because valueOf only matches exact
                            // constant names.
                            val transformedFlag = util.toEnumName(flag)
                            try {
                                FeatureEntry.valueOf(transformedFlag)
                            } catch (e: IllegalArgumentException) {
                                // valueOf throws IllegalArgumentException for an unknown name;
                                // null sends it to the error log below.
                                null
                            }
                        }
                    // A failed parse leaves inAppReviewPromptFlag at its previous value.
                    if (parsed != null) {
                        (owner.settings as AppSettings).inAppReviewPromptFlag.value = parsed
                    } else {
                        AppUtils.logError(
                            AppUtils.logger(),
                            LogTag,
                            errorCode = ErrorCode.FailedToDeserializeEnumFeatureFlag,
                            message = { "Failed to deserialize enum feature flag $flag ($parser)" },
                        )
                    }
                }
            }
            1 -> {
                val flag = p1 as String
                (payload as GenericAdapter).let { adapter ->
                    val parsed = adapter.parseFlag(flag)
                    // A null from parseFlag counts as failure; a non-null result must be a Source,
                    // or the cast throws.
                    if (parsed != null) {
                        (owner.settings as AppSettings).agentsMilestone1Flag.value = parsed as Source
                    } else {
                        AppUtils.logError(
                            AppUtils.logger(),
                            LogTag,
                            errorCode = ErrorCode.FailedToDeserializeEnumFeatureFlag,
                            message = { "Failed to deserialize enum feature flag $flag ($adapter)" },
                        )
                    }
                }
            }
            2 -> {
                val flag = p1 as String
                (payload as GenericAdapter).let { adapter ->
                    val parsed = adapter.parseFlag(flag)
                    // Same pattern as kind 1, but the result must be a ChatKeyedEntry and goes to
                    // signInUpfrontFlag.
                    if (parsed != null) {
                        (owner.settings as AppSettings).signInUpfrontFlag.value = parsed as ChatKeyedEntry
                    } else {
                        AppUtils.logError(
                            AppUtils.logger(),
                            LogTag,
                            errorCode = ErrorCode.FailedToDeserializeEnumFeatureFlag,
                            message = { "Failed to deserialize enum feature flag $flag ($adapter)" },
                        )
                    }
                }
            }
            else -> {
                // In this branch payload is the FeatureFlagManager whose settings are written,
                // while owner only supplies the Json used to decode.
                val promotionJson = p1 as String
                // An empty string skips decoding and yields null, which clears the banner.
                val promotionData =
                    if (promotionJson.length > 0) {
                        try {
                            // The nullable serializer lets a JSON null literal decode to null too.
                            owner.json.decodeFromString(
                                deserializer = PromotionData.serializer().nullable,
                                string = promotionJson,
                            )
                        } catch (e: Exception) {
                            AppUtils.logError(
                                AppUtils.logger(),
                                LogTag,
                                throwable = e,
                                errorCode = ErrorCode.FailedToDeserializeFeatureFlag,
                                message = { "Failed to deserialize feature flag" },
                            )
                            // On any decode error the banner setting is still overwritten, with
                            // null.
                            null
                        }
                    } else {
                        null
                    }

                (payload as FeatureFlagManager).let {
                    (it.settings as AppSettings).promotionBannerFlag.value = promotionData
                }
            }
        }
    }
}
