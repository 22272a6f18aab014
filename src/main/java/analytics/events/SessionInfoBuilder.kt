package analytics.events

import android.content.Context
import android.os.Build

import app.auth2.AuthLifecycle
import billing.AuthConfig
import billing.BillingRepository
import com.quavivan.chat.data.model.navigation.Navigation
import di.AppComponent
import experiments.RatingPromptVariant
import app.featureflags.FeatureFlags
import model.ChatTurnText
import app.chat.model.GroupedChatTurnText
import platform.AppUtils
import repository.ChatRepository
import app.session2.SessionTracker
import app.preferences.SettingsStore

import java.util.Locale

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import org.kodein.di.instance

class SessionInfoBuilder {

    /**
     * Collects device, account, session and chat context into one SessionInitParams. Every
     * argument may be null and then yields a null field, or false for pastConversations.
     */
    suspend fun buildInitParams(
        data: AnalyticsChatData?,
        chatResponseType: ChatResponseType?,
        chatHistoryData: AnalyticsChatHistoryData?,
        paymentData: AnalyticsPaymentData?,
        lastChatTurns: List<ChatTurnText>?,
        lastGroupedChatTurnText: GroupedChatTurnText?,
        threadId: String?,
        setPrompt: String?,
        researchOption: AnalyticsResponseFeedback?,
        initialPage: Navigation.Destination?,
        rewriteStyle: String?,
        rewriteType: String?,
        uploadedDocId: String?,
        abTests: Map<String, JsonPrimitive>?,
    ): SessionInitParams {
        val authConfig = AppComponent.diDirect.instance<AuthConfig>()
        val featureFlags = AppComponent.diDirect.instance<FeatureFlags>()
        // The cast throws ClassCastException unless the bound AuthConfig instance also implements
        // BillingRepository.
        val billing = authConfig as BillingRepository
        val sub = billing.productIdsState.value
        // An active product wins over the loading state, so a known plan is reported even while
        // billing is loading. With no product, loading reports FreemiumTier and anything else
        // FreeTier.
        val subscriptionStatus: LabeledItem = when {
            sub != null -> if (sub.isTeamPlan) Team(sub) else YouPro(sub)
            billing.isLoadingFlow.value -> FreemiumTier
            else -> FreeTier
        }

        val chatRepository = AppComponent.diDirect.instance<ChatRepository>()
        val settingsStore = AppComponent.diDirect.instance<SettingsStore>()
        val authProvider = AppComponent.diDirect.instance<AuthLifecycle>()


        val userData = authProvider.currentUser()
        val userId = userData?.resolveId()


        val guestId = settingsStore.getGuestId()
        val sessionTracker = AppComponent.diDirect.instance<SessionTracker>()
        // Runs before sessionId is read so the id reflects this expiry check.
        sessionTracker.checkSessionExpiry()
        val sessionId = sessionTracker.sessionId

        val tz = Locale.getDefault().toString()
        // Screen size uses density 3 without applying it, while window size applies density 2;
        // each pair is read as (width, height).
        val resolution1 = chatRepository.getScreenSize(density = 3, applyDensity = false)
        val resolutionWidth = resolution1.first
        val resolutionHeight = resolution1.second
        val resolution2 = chatRepository.getScreenSize(density = 2, applyDensity = true)
        val windowWidth = resolution2.first
        val windowHeight = resolution2.second
        val userAgent = AppUtils.buildUserAgent()
        val diskStorage = chatRepository.getStorageInfo()
        val memoryInfo = chatRepository.getMemoryInfo()
        AppUtils.buildUserAgent()
        val appVersion = AppUtils.appVersion
        val packageName = AppComponent.diDirect.instance<Context>(tag = "application").packageName
        val platform = AppUtils.getCurrentPlatform()
        val buildVersion = Build.VERSION.SDK_INT.toString()
        // Android lists ABIs most preferred first, so this is the primary ABI; first() throws on
        // an empty array.
        val buildAbi = Build.SUPPORTED_ABIS.first()
        val buildModel = Build.MODEL
        val buildManufacturer = Build.MANUFACTURER
        // Both memoryInfo and diskStorage pairs are (available, total): first is available, second
        // is total.
        val totalMemory = memoryInfo.second
        val availableMemory = memoryInfo.first
        val totalDiskSpace = diskStorage.second
        val availableDiskSpace = diskStorage.first
        AppUtils.getCurrentPlatform()
        // The response type only falls back to YouChat when a grouped turn is serialized
        var responseType = chatResponseType
        // Null when there is no grouped turn; otherwise a one-element list holding its JSON
        // encoding.
        val json = lastGroupedChatTurnText?.let {
            val jsonDecoder = AppComponent.diDirect.instance<Json>()
            responseType = responseType ?: ChatResponseType.YouChat
            val result = jsonDecoder.encodeToJsonElement(GroupedChatTurnText.serializer(), it)
            listOf(result)
        }

        val subscriptionPlanName = subscriptionStatus.label
        val screenWidth = resolutionWidth.toString()
        val screenHeight = resolutionHeight.toString()
        val browserWidth = windowWidth.toString()
        val browserHeight = windowHeight.toString()
        val revenue = paymentData?.eventRevenue
        val currency = paymentData?.eventRevenueCurrency
        val paymentPlan = paymentData?.plan
        // Tier and term are fixed strings set only when payment data exists, whatever plan it
        // carries.
        val subscriptionTier = if (paymentData != null) "youpro" else null
        val subscriptionTerm = if (paymentData != null) "standard" else null
        val query = data?.query
        // A non-null threadId takes precedence over the question from chat data.
        val question = threadId ?: data?.question
        val queryTraceId = data?.queryTraceId
        val conversationTurnId = data?.conversationTurnId
        val mode = data?.agent
        val dictationOn = data?.isDictationOn
        val language1 = data?.dictationLanguageCode
        val safeSearch = data?.safeSearch
        // False for both a null and an empty turn list.
        val pastConversations = !lastChatTurns.isNullOrEmpty()
        val chatId = chatHistoryData?.chatId
        val shareTitle = chatHistoryData?.title
        val shareUrl = chatHistoryData?.newTitle
        val renderState = lastChatTurns
        // Flag values are read at call time. A null pricing promo variant becomes JsonNull, so the
        // key is still sent.
        val featureFlagValues = mapOf(
            "nativeMobileFreemium" to JsonPrimitive(featureFlags.nativeMobileFreemium.value),
            "nativeMobileForcedUpdateKMP" to JsonPrimitive(featureFlags.nativeMobileForcedUpdateKMP.value),
            "enableMobileFileUploads" to JsonPrimitive(featureFlags.enableMobileFileUploads.value),
            "abPostSSE" to JsonPrimitive(featureFlags.abPostSSE.value),
            "enableMobilePricingPromo" to JsonPrimitive(featureFlags.mobilePricingPromo.value?.variant),
            "enableMobileRatingPrompt" to JsonPrimitive(RatingPromptVariant.toFlagValue(featureFlags.mobileRatingPrompt.value)),
            "enableMobileDescopeFlows" to JsonPrimitive(featureFlags.enableMobileDescopeFlows.value),
            "enableMobileSearchTooltip" to JsonPrimitive(featureFlags.enableMobileSearchTooltip.value),
            "enableMobileSearch" to JsonPrimitive(featureFlags.enableMobileSearch.value),
            "enableMobileDebugPanel" to JsonPrimitive(featureFlags.enableMobileDebugPanel.value),
            "enableCreateARIChatsOnMobile" to JsonPrimitive(featureFlags.enableCreateARIChatsOnMobile.value),
            "enable10xR" to JsonPrimitive(featureFlags.enable10xR.value),
            "enableMobileQueryBarV2" to JsonPrimitive(featureFlags.enableMobileQueryBarV2.value),
            "enableMobileV4" to JsonPrimitive(featureFlags.enableMobileV4.value),
            "abMobileAgentsM1" to JsonPrimitive(featureFlags.abMobileAgentsM1.value.name.lowercase()),
            "enableMobileLoggingProvider" to JsonPrimitive(featureFlags.enableMobileLoggingProvider.value),
            "enableGeniusCreativeRenameOnMobile" to JsonPrimitive(featureFlags.enableGeniusCreativeRenameOnMobile.value),
            "abMobileSignInUpfront" to JsonPrimitive(featureFlags.abMobileSignInUpfront.value.value),
        )
        // setPrompt is sent as requestAbTests and the flag snapshot as responseAbTests; abTests is
        // passed through as given.
        return SessionInitParams(
            guestId = guestId,
            sessionId = sessionId,
            userId = userId,
            subscriptionPlanName = subscriptionPlanName,
            timezone = tz,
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
