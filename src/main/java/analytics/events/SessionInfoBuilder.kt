/*
 * Assembles the parameters for a session-initialization analytics event in one suspend call. It
 * pulls billing, user, settings, session and repository services from the DI container. It reads
 * device metrics from the Android Build API and the screen helpers. These are merged with the
 * optional chat, payment and history data the caller passes in, and any null input simply becomes
 * a null field. The session expiry check runs before the session id is read, and flag values are
 * sampled from settings at call time.
 */
package analytics.events

import android.content.Context
import android.os.Build

import app.auth2.AuthLifecycle
import billing.AuthConfig
import billing.BillingRepository
import com.quavivan.chat.data.model.navigation.Navigation
import di.DiHolder
import app.promotion.FeatureEntry
import app.featureflags.FeatureFlags
import app.chat.model.GroupedChatTurnText
import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.AppUtils
import repository.ChatRepository
import app.session2.SessionTracker
import app.preferences.AppSettings

import java.util.Locale

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.kodein.di.instance

class SessionInfoBuilder {

    /**
     * Each nullable argument maps straight onto one or more nullable output fields, so callers
     * pass only what the current event knows. Everything else is looked up from DI or the device
     * on every call.
     */
    suspend fun buildInitParams(
        data: AnalyticsChatData?,
        chatResponseType: AnalyticsInjectionData?,
        chatHistoryData: AnalyticsChatHistoryData?,
        paymentData: AnalyticsPaymentData?,
        lastChatTurns: List<AnalyticsFileUploadData>?,
        lastGroupedChatTurnText: GroupedChatTurnText?,
        threadId: String?,
        setPrompt: String?,
        researchOption: AnalyticsResponseFeedback?,
        initialPage: Navigation.Destination?,
        rewriteStyle: String?,
        rewriteType: String?,
        uploadedDocId: String?,
        abTests: Map<String, Any>?,
    ): SessionInitParams {
        val authConfig = DiHolder.diDirect.instance<AuthConfig>()
        val featureFlags = DiHolder.diDirect.instance<FeatureFlags>()
        // The AuthConfig bound in DI must also be a BillingRepository; otherwise this cast throws
        // ClassCastException before any parameters are built.
        val billing = authConfig as BillingRepository
        val sub = billing.productIdsState.value
        // Known product ids win. A team plan becomes Team, any other plan becomes YouPro, and with
        // no product ids the tier is FreemiumTier while billing is still loading and FreeTier once
        // it is not.
        val subscriptionStatus: LabeledItem = when {
            sub != null -> if (sub.isTeamPlan) Team(sub) else YouPro(sub)
            billing.isLoadingFlow.value -> FreemiumTier.INSTANCE
            else -> FreeTier.INSTANCE
        }

        val chatRepository = DiHolder.diDirect.instance<ChatRepository>()
        val settingsStore = DiHolder.diDirect.instance<AppSettings>()
        val authProvider = DiHolder.diDirect.instance<AuthLifecycle>()


        val userData = authProvider.currentUser()
        // With no signed-in user, userId is null and only guestId identifies the device.
        val userId = userData?.resolveId()


        val guestId = settingsStore.guestID
        val sessionTracker = DiHolder.diDirect.instance<SessionTracker>()
        // Runs before sessionId is read, so the id that is sent reflects whatever the expiry check
        // did.
        sessionTracker.checkSessionExpiry()
        val sessionId = sessionTracker.sessionId

        // Locale.toString gives the language and country joined by an underscore, such as en_US.
        val browserLanguage = Locale.getDefault().toString()
        // Screen size keeps the navigation bar and cutout insets, while window size leaves them out;
        // each pair is read as (width, height).
        val resolution1 = AndroidSystemApis.getScreenSize(ignoreInsets = false)
        val resolutionWidth = resolution1.first
        val resolutionHeight = resolution1.second
        val resolution2 = AndroidSystemApis.getScreenSize(ignoreInsets = true)
        val windowWidth = resolution2.first
        val windowHeight = resolution2.second
        val userAgent = AppUtils.buildUserAgent()
        val diskStorage = chatRepository.getStorageInfo()
        val memoryInfo = chatRepository.getMemoryInfo()
        AppUtils.buildUserAgent()
        val appVersion = AppUtils.appVersion
        val packageName = DiHolder.diDirect.instance<Context>(tag = "application").packageName
        val platform = AppUtils.getAppPlatform()
        val buildVersion = Build.VERSION.SDK_INT.toString()
        // The first ABI is the device's preferred one. first() throws if the array is empty.
        val buildAbi = Build.SUPPORTED_ABIS.first()
        val buildModel = Build.MODEL
        val buildManufacturer = Build.MANUFACTURER
        // Both repository pairs are read as (available, total), so first is available and second
        // is total.
        val totalMemory = memoryInfo.second
        val availableMemory = memoryInfo.first
        val totalDiskSpace = diskStorage.second
        val availableDiskSpace = diskStorage.first
        AppUtils.getAppPlatform()
        // The response type only falls back to YouChat when a grouped turn is serialized
        var responseType = chatResponseType
        // When there is no grouped turn, json stays null and responseType keeps the caller's
        // value, possibly null. Otherwise the turn is serialized with its generated serializer and
        // wrapped in a one-element list.
        val json = lastGroupedChatTurnText?.let {
            val jsonDecoder = DiHolder.diDirect.instance<Json>()
            responseType = responseType ?: AnalyticsInjectionData.YouChat
            val result = jsonDecoder.encodeToJsonElement(GroupedChatTurnText.serializer(), it)
            listOf(result)
        }

        // The label comes from the tier chosen above, so it is always filled even for guests.
        val subscriptionPlanName = subscriptionStatus.label
        val screenWidth = resolutionWidth.toString()
        val screenHeight = resolutionHeight.toString()
        val browserWidth = windowWidth.toString()
        val browserHeight = windowHeight.toString()
        val revenue = paymentData?.eventRevenue
        val currency = paymentData?.eventRevenueCurrency
        val paymentPlan = paymentData?.plan
        // Both fields get fixed strings whenever payment data exists, whatever plan it names.
        // Without payment data they are null.
        val subscriptionTier = if (paymentData != null) "youpro" else null
        val subscriptionTerm = if (paymentData != null) "standard" else null
        val query = data?.query
        // A non-null threadId replaces the question from the chat data.
        val question = threadId ?: data?.question
        val queryTraceId = data?.queryTraceId
        val conversationTurnId = data?.conversationTurnId
        val mode = data?.agent
        val dictationOn = data?.isDictationOn
        val language1 = data?.dictationLanguageCode
        val safeSearch = data?.safeSearch
        // True only for a non-null, non-empty list. For example, null or an empty list both give
        // false.
        val pastConversations = !lastChatTurns.isNullOrEmpty()
        val chatId = chatHistoryData?.chatId
        val shareTitle = chatHistoryData?.title
        val shareUrl = chatHistoryData?.newTitle
        // The same file-upload list that decides pastConversations is also sent as the render
        // state.
        val renderState = lastChatTurns
        // Flag values are read at call time from their settings cache. A null pricing promo becomes
        // JsonNull, so the key is still sent.
        val featureFlagValues = mapOf(
            "nativeMobileFreemium" to JsonPrimitive(settingsStore.freemiumFlag.value),
            "nativeMobileForcedUpdateKMP" to JsonPrimitive(settingsStore.forceUpdateFlag.value),
            "enableMobileFileUploads" to JsonPrimitive(settingsStore.fileUploadsFlag.value),
            "abPostSSE" to JsonPrimitive(settingsStore.postSseFlag.value),
            "enableMobilePricingPromo" to JsonPrimitive(settingsStore.promotionBannerFlag.value?.campaignId),
            "enableMobileRatingPrompt" to JsonPrimitive(FeatureEntry.keyOf(settingsStore.inAppReviewPromptFlag.value)),
            "enableMobileDescopeFlows" to JsonPrimitive(settingsStore.descopeFlowsFlag.value),
            "enableMobileSearchTooltip" to JsonPrimitive(settingsStore.searchTooltipFlag.value),
            "enableMobileSearch" to JsonPrimitive(settingsStore.searchFlag.value),
            "enableMobileDebugPanel" to JsonPrimitive(settingsStore.debugMenuFlag.value),
            "enableCreateARIChatsOnMobile" to JsonPrimitive(settingsStore.ariFlag.value),
            "enable10xR" to JsonPrimitive(settingsStore.userAriEligibleFlag.value),
            "enableMobileQueryBarV2" to JsonPrimitive(settingsStore.queryBarV2Flag.value),
            "enableMobileV4" to JsonPrimitive(settingsStore.mobileV4Flag.value),
            "abMobileAgentsM1" to JsonPrimitive(settingsStore.agentsMilestone1Flag.value.name.lowercase()),
            "enableMobileLoggingProvider" to JsonPrimitive(settingsStore.newRelicLoggingFlag.value),
            "enableGeniusCreativeRenameOnMobile" to JsonPrimitive(settingsStore.agentsRebrandFlag.value),
            "abMobileSignInUpfront" to JsonPrimitive(settingsStore.signInUpfrontFlag.value.key),
        )
        // Memory and disk figures become strings here. The caller's setPrompt is sent as
        // requestAbTests, while the flag map built above goes out as responseAbTests. The abTests
        // map passes through unchanged.
        return SessionInitParams(
            guestId = guestId,
            sessionId = sessionId,
            userId = userId,
            subscriptionPlanName = subscriptionPlanName,
            browserLanguage = browserLanguage,
            currentUrl = initialPage,
            browserAgent = userAgent,
            appVersion = appVersion,
            appBundle = packageName,
            buildVersion = buildVersion,
            buildAbi = buildAbi,
            buildModel = buildModel,
            buildManufacturer = buildManufacturer,
            availableMemory = availableMemory.toString(),
            totalMemory = totalMemory.toString(),
            availableDiskSpace = availableDiskSpace.toString(),
            totalDiskSpace = totalDiskSpace.toString(),
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            browserWidth = browserWidth,
            browserHeight = browserHeight,
            revenue = revenue,
            currency = currency,
            plan = paymentPlan,
            subscriptionTier = subscriptionTier,
            subscriptionTerm = subscriptionTerm,
            query = query,
            question = question,
            queryTraceId = queryTraceId,
            conversationTurnId = conversationTurnId,
            requestAbTests = setPrompt,
            mode = mode,
            dictationOn = dictationOn,
            language = language1,
            safeSearch = safeSearch,
            pastConversations = pastConversations,
            chatId = chatId,
            shareTitle = shareTitle,
            shareUrl = shareUrl,
            renderState = renderState,
            chatResponseType = responseType,
            json = json,
            researchOption = researchOption,
            rewriteStyle = rewriteStyle,
            rewriteType = rewriteType,
            uploadedDocId = uploadedDocId,
            responseAbTests = featureFlagValues,
            abTests = abTests
        )
    }
}
