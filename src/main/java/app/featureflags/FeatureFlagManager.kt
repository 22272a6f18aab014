/*
 * Mirrors LaunchDarkly flag values into AppSettings-backed flags and re-exposes their flows.
 * initialize() refreshes the session identity and starts the client through the wrapper. It then
 * registers a change listener for each flag and reads each flag once, writing into settings only
 * values that differ from the last one delivered. A client-wide listener copies updates into
 * flagsFlow, and readyFlow turns true last, which awaitReady waits on after the wrapper's startup
 * job. reportIfEligible re-identifies the user whenever the session refresher reports that
 * identify is needed.
 */
package app.featureflags

import app.buildconfig.BuildKonfigEnv
import app.buildconfig.ConfigProvider
import app.chat.tasks.AndroidSystemApis
import pelbevel.ApiClient
import app.logging.AppLog
import app.preferences.AppSettings
import app.promotion.ChatKeyedEntry
import app.promotion.FeatureEntry
import app.promotion.PromotionData
import app.promotion.Source
import repository.ChatRepository
import com.launchdarkly.sdk.android.LDAllFlagsListener
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

class FeatureFlagManager(
    private val wrapper: LaunchDarklyIdentifier,
    val settings: AppSettings,
    private val env: ConfigProvider,
    val json: Json,
    system: ChatRepository,
    api: ApiClient,
) : FeatureFlags {
    
    /**
     * Becomes true only as the final step of initialize(), after every flag has been registered
     * and read; nothing here sets it back to false.
     */
    val readyFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    
    /**
     * Last value delivered to each boolean flag's callback. It is seeded with the flag's default
     * on first read, so a callback fires only when the client value differs from what settings
     * already hold.
     */
    private val lastBooleanValues = mutableMapOf<FeatureFlag2, Boolean>()
    /**
     * Same role as lastBooleanValues for string flags, holding the encoded string form rather than
     * the decoded setting value.
     */
    private val lastStringValues = mutableMapOf<StringFeatureFlag, String>()
    /**
     * Replaced by the list passed to the all-flags listener registered in initialize(); it stays
     * empty until the first such update.
     */
    val flagsFlow: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    
    /**
     * This flow and those below read back settings flags that initialize() writes through its
     * callbacks, so collectors see the stored value at once and a LaunchDarkly value once it
     * differs.
     */
    val freemiumFlow: StateFlow<Boolean> = (settings as AppSettings).freemiumFlag.flow

    init {
        MutableStateFlow(false)
    }

    val forceUpdateAndroidFlow: StateFlow<Boolean> = (settings as AppSettings).forceUpdateFlag.flow
    val descopeFlowsFlow: StateFlow<Boolean> = (settings as AppSettings).descopeFlowsFlag.flow
    val searchTooltipFlow: StateFlow<Boolean> = (settings as AppSettings).searchTooltipFlag.flow
    val promptFlow = (settings as AppSettings).queryBarV2TooltipFlag.flow
    val queryBarV2Flow: StateFlow<Boolean> = (settings as AppSettings).queryBarV2Flag.flow
    val mobileV4Flow: StateFlow<Boolean> = (settings as AppSettings).mobileV4Flag.flow
    val searchFlow: StateFlow<Boolean> = (settings as AppSettings).searchFlag.flow
    val fileUploadsFlow: StateFlow<Boolean> = (settings as AppSettings).fileUploadsFlag.flow
    val postSseFlow: StateFlow<Boolean> = (settings as AppSettings).postSseFlag.flow
    override val reviewPromptFlow: Flow<FeatureEntry> = (settings as AppSettings).inAppReviewPromptFlag.flow
    override val promotionBannerFlow: Flow<PromotionData?> = (settings as AppSettings).promotionBannerFlag.flow
    val debugPanelFlow: StateFlow<Boolean> = (settings as AppSettings).debugMenuFlag.flow
    val agentsFlow: StateFlow<Source> = (settings as AppSettings).agentsMilestone1Flag.flow
    val newRelicLoggingFlow: StateFlow<Boolean> = (settings as AppSettings).newRelicLoggingFlag.flow
    val rebrandedAgentsFlow = (settings as AppSettings).agentsRebrandFlag.flow
    val ariAgentFlow = (settings as AppSettings).ariFlag.flow
    val ariEligibleFlow = (settings as AppSettings).userAriEligibleFlag.flow
    val signInUpfrontFlow: StateFlow<ChatKeyedEntry> = (settings as AppSettings).signInUpfrontFlag.flow
    
    val eventQueue = atomic(ArrayList<LDAllFlagsListener>())
    
    /**
     * Identity snapshot built at construction from the logged-in user, guest ID and device country
     * code. system must be an AndroidSystemApis, otherwise this cast throws ClassCastException.
     */
    private val sessionRefresher: SessionRefresher = run {
        val appSettings = settings as AppSettings
        val user = appSettings.loginState.user
        val guestId = appSettings.guestID
        val email = user?.email
        val createdAt = user?.createdAt?.toString()
        val androidSystem = system as AndroidSystemApis
        SessionRefresher(guestId, email, createdAt, androidSystem.getCountryCode(), settings, api, androidSystem)
    }
    
    /**
     * Calling this again calls registerFeatureFlagListener again for every flag.
     */
    override suspend fun initialize() {
        // Refreshing first makes the guest ID, email and creation date read below current rather
        // than those captured at construction.
        sessionRefresher.refresh(null, null)
        
        val mobileKey = (env as BuildKonfigEnv).launchdarklyMobileKey
        val countryCode = sessionRefresher.countryCode
        // A missing email or creation date is sent as the literal "UNKNOWN", so start always
        // receives non-null strings.
        val email = sessionRefresher.email ?: "UNKNOWN"
        val createdAt = sessionRefresher.createdAt ?: "UNKNOWN"
        // The preference value must be a String, or this cast throws.
        val firstVersion = (settings as AppSettings).firstKnownInstalledAppVersionPref.value as String
        val guestId = sessionRefresher.guestId
        // Runs start on the IO dispatcher, and the flag reads below happen only after it returns.
        withContext(Dispatchers.IO) {
            wrapper.start(mobileKey, guestId, countryCode, email, createdAt, firstVersion)
        }
        
        val appSettings = settings as AppSettings
        
        // Each boolean flag uses the value already stored in settings as its default, so a failed
        // read keeps the stored value. For example, if freemium is stored as false and the client
        // returns true, true is written once, and a later event still returning true writes
        // nothing.
        updateBooleanFlag(
            flag = FeatureFlag2.Freemium,
            defaultValue = appSettings.freemiumFlag.value,
            callback = { appSettings.freemiumFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.ForceUpdateAndroid,
            defaultValue = appSettings.forceUpdateFlag.value,
            callback = { appSettings.forceUpdateFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.FileUploadsEnabled,
            defaultValue = appSettings.fileUploadsFlag.value,
            callback = { appSettings.fileUploadsFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.PostSSE,
            defaultValue = appSettings.postSseFlag.value,
            callback = { appSettings.postSseFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.DescopeFlows,
            defaultValue = appSettings.descopeFlowsFlag.value,
            callback = { appSettings.descopeFlowsFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.SearchTooltip,
            defaultValue = appSettings.searchTooltipFlag.value,
            callback = { appSettings.searchTooltipFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.Search,
            defaultValue = appSettings.searchFlag.value,
            callback = { appSettings.searchFlag.value = it }
        )
        
        // The setting is a FeatureEntry and round-trips through its string key.
        updateStringFlag(
            flag = StringFeatureFlag.ReviewPrompt,
            defaultValue = FeatureEntry.keyOf(appSettings.inAppReviewPromptFlag.value),
            callback = { appSettings.inAppReviewPromptFlag.value = FeatureEntry.fromKey(it) }
        )
        
        // The banner travels as JSON. The stored PromotionData, or null, is encoded as the
        // default, and the flag string is decoded with the same nullable serializer. If the string
        // is malformed, decoding throws inside observeStringFlag, whose catch then redelivers the
        // encoded default.
        updateStringFlag(
            flag = StringFeatureFlag.PromotionBanner,
            defaultValue = json.encodeToString(
                PromotionData.serializer().nullable,
                appSettings.promotionBannerFlag.value
            ),
            callback = {
                appSettings.promotionBannerFlag.value =
                    json.decodeFromString(PromotionData.serializer().nullable, it)
            }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.DebugPanel,
            defaultValue = appSettings.debugMenuFlag.value,
            callback = { appSettings.debugMenuFlag.value = it }
        )
        
        // Lowercasing with Locale.ROOT keeps the key independent of the device language, so a
        // constant named ABC becomes "abc". Source.fromKey maps the string back.
        updateStringFlag(
            flag = StringFeatureFlag.Agents,
            defaultValue = appSettings.agentsMilestone1Flag.value.name.lowercase(Locale.ROOT),
            callback = { appSettings.agentsMilestone1Flag.value = Source.fromKey(it) }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.EnableNewRelicSDKLogging,
            defaultValue = appSettings.newRelicLoggingFlag.value,
            callback = { appSettings.newRelicLoggingFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.EnableRebrandedAgents,
            defaultValue = appSettings.agentsRebrandFlag.value,
            callback = { appSettings.agentsRebrandFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.EnableARIAgent,
            defaultValue = appSettings.ariFlag.value,
            callback = { appSettings.ariFlag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.EnableQueryBarV2,
            defaultValue = appSettings.queryBarV2Flag.value,
            callback = { appSettings.queryBarV2Flag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.EnableMobileV4,
            defaultValue = appSettings.mobileV4Flag.value,
            callback = { appSettings.mobileV4Flag.value = it }
        )
        
        updateBooleanFlag(
            flag = FeatureFlag2.IsARIEligible,
            defaultValue = appSettings.userAriEligibleFlag.value,
            callback = { appSettings.userAriEligibleFlag.value = it }
        )
        
        updateStringFlag(
            flag = StringFeatureFlag.SignInUpfront,
            defaultValue = appSettings.signInUpfrontFlag.value.key,
            callback = { appSettings.signInUpfrontFlag.value = ChatKeyedEntry.fromKey(it) }
        )
        
        // Each update replaces flagsFlow's value with the list the client passes.
        wrapper.client.registerAllFlagsListener(LDAllFlagsListener { flagsFlow.value = it })
        
        AppLog.logger.d { "Feature flags initialized" }
        
        // Set last, so awaitReady returns only after every flag has had its first read.
        readyFlow.value = true
    }
    
    /**
     * Waits for the wrapper's startup job, then for readyFlow. Because only initialize() sets
     * readyFlow, this suspends until initialize() completes.
     */
    override suspend fun awaitReady() {
        wrapper.startup.job.join()
        readyFlow.first { it }
    }
    
    override suspend fun reportIfEligible() {
        // Refreshing first lets needsIdentify compare against the latest identity data.
        sessionRefresher.refresh(null, null)
        
        if (sessionRefresher.needsIdentify()) {
            // Sends the same fields, with the same "UNKNOWN" fallbacks, as the start call in
            // initialize().
            wrapper.identify(
                sessionRefresher.guestId,
                sessionRefresher.countryCode,
                sessionRefresher.email ?: "UNKNOWN",
                sessionRefresher.createdAt ?: "UNKNOWN",
                (settings as AppSettings).firstKnownInstalledAppVersionPref.value as String
            )
        }
    }
    
    fun observeBooleanFlag(
        flag: FeatureFlag2,
        defaultValue: Boolean,
        callback: (Boolean) -> Unit
    ) {
        try {
            val currentValue = wrapper.client.boolVariation(flag.key, defaultValue)
            // On a flag's first read the default counts as the previous value, so an unchanged
            // flag triggers no callback.
            val previousValue = lastBooleanValues.getOrPut(flag) { defaultValue }
            
            if (currentValue != previousValue) {
                AppLog.logger.d { "Feature flag ${flag.key} changed to $currentValue" }
                callback(currentValue)
                // Recorded only after the callback returns. If the callback throws, the catch
                // stores the default instead, so the next read delivers the change again.
                lastBooleanValues[flag] = currentValue
            }
        } catch (e: Exception) {
            // Any exception from the read or the callback falls back to the default captured at
            // registration, and that default is delivered even when it equals the last value.
            AppLog.logger.e(e) {
                "Failed to read feature flag ${flag.key}, using $defaultValue"
            }
            callback(defaultValue)
            lastBooleanValues[flag] = defaultValue
        }
    }
    
    /**
     * Registers a listener that reruns observeBooleanFlag on each change, then reads once so the
     * current value applies without waiting for a change event.
     */
    fun updateBooleanFlag(
        flag: FeatureFlag2,
        defaultValue: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The defaultValue captured here stays fixed for the listener's lifetime, so later
        // fallbacks restore the setting as it was at registration.
        wrapper.client.registerFeatureFlagListener(
            flag.key,
            BoolFlagUpdater(wrapper, flag.key, defaultValue) {
                observeBooleanFlag(flag, defaultValue, callback)
            }
        )
        observeBooleanFlag(flag, defaultValue, callback)
    }
    
    /**
     * Compares encoded strings, so for the JSON banner an equal payload formatted differently
     * counts as a change.
     */
    fun observeStringFlag(
        flag: StringFeatureFlag,
        defaultValue: String,
        callback: (String) -> Unit
    ) {
        try {
            val currentValue: String = wrapper.client.stringVariation(flag.key, defaultValue)
            val previousValue = lastStringValues.getOrPut(flag) { defaultValue }
            
            if (previousValue != currentValue) {
                AppLog.logger.d { "Feature flag ${flag.key} changed to $currentValue" }
                callback(currentValue)
                lastStringValues[flag] = currentValue
            }
        } catch (e: Exception) {
            AppLog.logger.e(e) {
                "Failed to read feature flag ${flag.key}, using $defaultValue"
            }
            callback(defaultValue)
            lastStringValues[flag] = defaultValue
        }
    }
    
    /**
     * String counterpart of updateBooleanFlag, with its listener built from StringFlagUpdater.
     */
    fun updateStringFlag(
        flag: StringFeatureFlag,
        defaultValue: String,
        callback: (String) -> Unit
    ) {
        wrapper.client.registerFeatureFlagListener(
            flag.key,
            StringFlagUpdater(wrapper, flag.key, defaultValue) {
                observeStringFlag(flag, defaultValue, callback)
            }
        )
        observeStringFlag(flag, defaultValue, callback)
    }
}
