/*
 * Keeps the app's persistent settings, cached data and feature-flag overrides as properties, each
 * delegating to a preference object built over one `settings` store and `scope`. Plain values use
 * the boolean, int and string helpers. Structured values go through `serializedPreference`, which
 * encodes with `json` and turns decode exceptions into `Failure` results. Flags created through
 * the `add…` helpers are also appended to three lists that are exposed read-only. Kotlin runs
 * property initializers and the `init` block in declaration order, so the legacy agent migration
 * and any default that reads another setting only see preferences declared above them.
 */
package app.preferences

import app.attachments.SupportedFileType
import chatcache.CachedChatThread
import chatcache.CachedGetStarted
import app.di3.AppConfig
import app.featureflags.booleanFeatureFlag
import app.promotion.ChatKeyedEntry
import app.promotion.FeatureEntry
import app.promotion.PromotionData
import app.promotion.Source
import java.util.UUID
import auth.LoggedOut
import auth.AuthState
import app.chat.model.AIModel
import app.chat.model.ActionItem
import app.chat.model.AgentModel
import app.chat.model.AgentMode
import app.logging.LayoutSettings
import app.subscriptions.PricedProduct
import app.subscriptions.SubscriptionInfo
import com.quavivan.chat.ui.theme.YouTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.chat.tasks.Failure
import app.chat.tasks.Success
import app.prefs.PreferenceStore as PreferenceStoreImpl

/**
 * Persistent app settings and feature flag overrides backed by [PreferenceStoreImpl].
 */
class AppSettings(
	val settings: PreferenceStoreImpl,
	val json: Json,
	val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) : SettingsAPI {

	/**
	 * Shared defaults. `DEFAULT_GUEST_ID` is generated once, when the companion is initialized, so
	 * every fallback to it within one process yields the same UUID.
	 */
	companion object {
		val DEFAULT_THEME = YouTheme.Auto
		val DEFAULT_GUEST_ID = UUID.randomUUID().toString()
		val EMPTY_STRING = ""
		val defaultAiModel = AIModel.GPT_4O_ALIAS
		val defaultAiModels = AIModel.ALL_MODELS
		val defaultSupportedFileTypes = SupportedFileType.ALL
		val defaultMode = AgentMode.Smart
		val defaultAgent = AgentMode.Smart
		val defaultAgents = AgentModel.allModels
		val defaultModelAgent = AgentModel.defaultModel
		val defaultUploadsAgent = ActionItem.DEFAULT_UPLOADS_AGENT
		val defaultUploadUnsupportedAgents = ActionItem.UPLOAD_UNSUPPORTED_AGENTS
		/**
		 * Stored `cachedGetStarted` falls back to these three entries until a list is written.
		 */
		val defaultGetStartedItems = listOf(
			CachedGetStarted(4294930440L, "Snap a photo of a whiteboard to transcribe it", "\ud83d\udcf7"),
			CachedGetStarted(4294938871L, "On the go? Speak your question into the mic", "\ud83c\udf99"),
			CachedGetStarted(4283656430L, "Chat faster and privately with web search off", "\ud83c\udf10")
		)
		val defaultLoginState = LoggedOut(false)
		/**
		 * A `LinkedHashSet` keeps dates in insertion order; this one instance serves as the
		 * default for every read that finds nothing stored.
		 */
		val defaultCumulativeOpenDates = LinkedHashSet<LocalDate>()
		/**
		 * An instant earlier than any real clock reading, so an unset timeout is always in the
		 * past.
		 */
		val defaultRatingPromptTimeout = Instant.DISTANT_PAST
		val defaultDebugLogLevel = LayoutSettings.DEBUG
		/**
		 * `listOfNotNull` drops any product whose lazy value is null; if all three are null the
		 * default cache is an empty list.
		 */
		val defaultSubscriptionList = listOfNotNull(PricedProduct.lazyFirst.value, PricedProduct.lazySecond.value, PricedProduct.lazyThird.value)
		val defaultPromotionDismissals = emptySet<String>()
		val defaultFeatureEntry = FeatureEntry.Neither
		val defaultSource = Source.Neither
		val defaultChatKeyedEntry = ChatKeyedEntry.Neither
	}

	/**
	 * Copies every setting of `json` and adds indentation; only `promotionBannerFlag` uses it, and
	 * only for its display text, never for storage.
	 */
	val prettyJson = Json(json) { prettyPrint = true }

	/**
	 * Each mutable list is private and paired with a read-only `List` view of the same instance,
	 * so flags registered later in construction still show up through the public property.
	 */
	private val featureFlagsMutable = arrayListOf<OverridablePreference<Boolean>>()
	val featureFlags: List<OverridablePreference<Boolean>> = featureFlagsMutable
	private val optionFeatureFlagsMutable = arrayListOf<OptionFeatureFlag<*>>()
	val optionFeatureFlags: List<OptionFeatureFlag<*>> = optionFeatureFlagsMutable
	private val featureOptionsMutable = arrayListOf<FeatureOption<*>>()
	val featureOptions: List<FeatureOption<*>> = featureOptionsMutable

	val themeStore = SwitchablePreference(DEFAULT_THEME, settings, scope, DEFAULT_THEME)
	var theme by themeStore

	/**
	 * Exposed through `SettingsAPI` as read-only; its fallback is the per-process
	 * `DEFAULT_GUEST_ID`.
	 */
	override val guestID by addPreference("guestID", DEFAULT_GUEST_ID)

	var fcmToken by addPreference("fcmToken", EMPTY_STRING)

	var lastSignupEventUserId by addPreference("lastSignupEventUserId", "")

	/**
	 * Agent settings are stored as JSON text. A `null` fallback means decode errors are not
	 * replaced here and are left to `SerializedPreference`.
	 */
	val agentPref = serializedPreference<ActionItem>("agent", defaultAgent, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	override var agent by agentPref
	val agentsPref = serializedPreference<List<AgentModel>>("agents", defaultAgents, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var agents by agentsPref
	val selectedModelPref = serializedPreference<AgentModel>("modelsAgent", defaultModelAgent, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var modelAgent by selectedModelPref
	val uploadsAgentPref = serializedPreference<ActionItem>("uploadsAgent", defaultUploadsAgent, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var uploadsAgent by uploadsAgentPref
	val agentsWithoutUploadsSupportPref = serializedPreference<List<ActionItem>>("uploadUnsupportedAgents", defaultUploadUnsupportedAgents, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var agentsWithoutUploadsSupport by agentsWithoutUploadsSupportPref
	/**
	 * Legacy setting, read only by the migration in `init`; if stored text fails to decode,
	 * `defaultAiModel` is used instead.
	 */
	private val aiModelPref = serializedPreference<AIModel>("aiModel", defaultAiModel, { json.encodeToString(it) }, { json.decodeFromString(it) }, { _, _ -> defaultAiModel })
	private val aiModelsPref = serializedPreference<List<AIModel>>("aiModels", defaultAiModels, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	/**
	 * The default is computed once, at this point in construction, from the current `agent` and
	 * `modelAgent` values, which are still the pre-migration values because `init` runs later.
	 */
	val recentAgentsPref = serializedPreference<List<ActionItem>>("recentAgents", ActionItem.defaultRecentAgents(agent, modelAgent), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	val recentAgentsNoDefaultsPref = serializedPreference<List<ActionItem>>("recentAgentsNoDefaults", emptyList(), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	override var recentAgents by recentAgentsPref
	override var recentAgentsNoDefaults by recentAgentsNoDefaultsPref
	val userCustomAgentsPref = serializedPreference<List<ActionItem>>("userCustomAgents", emptyList(), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	val cachedThreadsPref = serializedPreference<List<CachedChatThread>>("cachedChatThreads", emptyList(), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	override var cachedThreads by cachedThreadsPref
	val cachedGetStartedPref = serializedPreference<List<CachedGetStarted>>("cachedGetStarted", defaultGetStartedItems, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var cachedGetStartedItems by cachedGetStartedPref
	var userCustomAgents by userCustomAgentsPref
	val teamCustomAgentsPref = serializedPreference<List<ActionItem>>("teamCustomAgents", emptyList(), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var teamCustomAgents by teamCustomAgentsPref
	val savedCustomAgentsPref = serializedPreference<List<ActionItem>>("savedCustomAgents", emptyList(), { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var savedCustomAgents by savedCustomAgentsPref
	val supportedFileTypesPref = serializedPreference<List<SupportedFileType>>("supportedFileTypes", defaultSupportedFileTypes, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var supportedFileTypes by supportedFileTypesPref
	/**
	 * Legacy mode, read only by the migration below.
	 */
	private val modePref = serializedPreference<AgentMode>("mode", defaultMode, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)

	/**
	 * Must be declared before `init`, which reads and sets it during construction.
	 */
	var agentMigrationPerformed by booleanPref("agentMigrationPerformed", false)

	init {
		// One-time migration from the legacy mode and model settings to agents
		if (!agentMigrationPerformed) {
			// Both legacy values are read before anything is written.
			val mode = modePref.value
			val model = aiModelPref.value
			// Each legacy model becomes an AgentModel. An empty stored list gives an empty agents
			// list.
			val modelAgents = aiModelsPref.value.map { AgentModel(it) }
			// When fromLegacy returns null, the selected agent is ActionItem.defaultAgent.
			val migratedAgent = ActionItem.fromLegacy(mode.id, model.id, agents = modelAgents) ?: ActionItem.defaultAgent
			// `agents` and `agent` are assigned before the flag is set. For example, legacy models
			// [A, B] give `agents` = [AgentModel(A), AgentModel(B)], and a null `fromLegacy`
			// result makes `agent` = `ActionItem.defaultAgent`.
			agents = modelAgents
			agent = migratedAgent
			agentMigrationPerformed = true
		}
	}

	/**
	 * Uses the explicit `AuthState` serializer for both directions; undecodable text falls back to
	 * `LoggedOut(false)`.
	 */
	val loginStatePref = serializedPreference<AuthState>("lastLoginState", defaultLoginState, { json.encodeToString(AuthState.Companion.serializer(), it) }, { json.decodeFromString(AuthState.Companion.serializer(), it) }, { _, _ -> defaultLoginState })
	override var loginState by loginStatePref
	/**
	 * Nullable with a `null` default, so a missing subscription reads as `null`.
	 */
	val subscriptionPref = serializedPreference<SubscriptionInfo?>("subscription", null, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	override var userSubscription by subscriptionPref
	val chooseAIClickedPref = booleanPref("chooseAIClicked", false)
	/**
	 * The `String?` is itself JSON-encoded, so text is stored as a quoted JSON string and `null`
	 * as the literal `null`.
	 */
	val rawSubscriptionPref = serializedPreference<String?>("rawSubscription", null, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var rawUserSubscription by rawSubscriptionPref
	var debugScreenEnabled by booleanPref("debugScreenEnabled", false)
	val debugLoggingPref = booleanPref("debugLogging", false)
	var debugLoggingEnabled by debugLoggingPref

	val debugLoggingLevelPref = serializedPreference<LayoutSettings>("debugLoggingLevel", defaultDebugLogLevel, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var debugLoggingLevel by debugLoggingLevelPref
	val debugViewLoggingLevelPref = serializedPreference<LayoutSettings>("debugViewLoggingLevel", defaultDebugLogLevel, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var debugViewLoggingLevel by debugViewLoggingLevelPref
	val debugViewLogTagFilterPref = addPreference("debugViewLogTags", "")
	var debugViewLogTagFilter by debugViewLogTagFilterPref
	val debugViewLogSearchTermsPref = addPreference("debugViewLogSearchTerm", "")
	var debugViewLogSearchTerms by debugViewLogSearchTermsPref
	val debugViewLogSearchIgnoreCasePref = booleanPref("debugViewLogSearchCaseInsensitive", false)
	var debugViewLogSearchIgnoreCase by debugViewLogSearchIgnoreCasePref

	var authSignupEventSent by booleanPref("authSignupEventSent", false)
	var signupAttributionEventSent by booleanPref("attributionSignupEventSent", false)
	/**
	 * Counters use `intPref`, which passes no default; the starting value comes from
	 * `SwitchablePreference`.
	 */
	override var appLaunches by intPref("appLaunches")
	var crashFreeSessions by intPref("crashFreeSessions")
	var didCrashLastSession by booleanPref("didCrashLastSession", false)
	val searchTooltipDismissed = booleanPref("searchTooltipDismissed", false)
	val queryBarV2TooltipDismissed = booleanPref("queryBarV2TooltipDismissed", false)
	val favoriteTooltipDismissed = booleanPref("favoriteTooltipDismissed", false)

	var searchesPerformed by intPref("searchesPerformed")
	val chatsCreatedPref = intPref("chatsCreated")
	override var chatsCreated by chatsCreatedPref
	var appSessionStartCount by intPref("appSessions")
	/**
	 * Undecodable product JSON is replaced with the default product list rather than failing.
	 */
	val productCachePref = serializedPreference<List<PricedProduct>>("productCache", defaultSubscriptionList, { json.encodeToString(it) }, { json.decodeFromString(it) }, { _, _ -> defaultSubscriptionList })
	var availableProductCache by productCachePref
	/**
	 * Exposed through `SettingsAPI`; decode failures fall back to the empty set.
	 */
	override val promotionDismissalsPref = serializedPreference<Set<String>>("promotionDismissals", defaultPromotionDismissals, { json.encodeToString(it) }, { json.decodeFromString(it) }, { _, _ -> defaultPromotionDismissals })
	var promotionDismissals by promotionDismissalsPref
	val cumulativeOpenDatesPref = serializedPreference<Set<LocalDate>>("cumulativeOpenDays", defaultCumulativeOpenDates, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var cumulativeOpenDates by cumulativeOpenDatesPref
	val ratingPromptTimeoutPref = serializedPreference<Instant>("ratingPromptTimeout", defaultRatingPromptTimeout, { json.encodeToString(it) }, { json.decodeFromString(it) }, null)
	var ratingPromptTimeout by ratingPromptTimeoutPref
	val onboardingDisplayedPref = booleanPref("onboardingDisplayed", false)
	override var onboardingDisplayed by onboardingDisplayedPref
	val pushPrimerDisplayedPref = booleanPref("pushPrimerDisplayed", false)
	var pushPrimerDisplayed by pushPrimerDisplayedPref
	val drawerHintShownPref = booleanPref("drawerHintShown", false)
	var drawerHintShown by drawerHintShownPref
	val notificationsRationaleDisplayed = booleanPref("notificationsRationaleDisplayed", false)
	/**
	 * The constructor receives no key, so the storage key is chosen inside `EpochSecPreference`.
	 */
	val signInUpfrontLastShownPref = EpochSecPreference(settings, scope)
	var signInUpfrontLastShownEpochSec by signInUpfrontLastShownPref

	// Installs that already showed onboarding default to "3.13.0"
	val firstKnownInstalledAppVersionPref =
		addPreference("firstKnownInstalledAppVersion", if (onboardingDisplayed) "3.13.0" else AppConfig.config.versionName)

	/**
	 * Pair of settings: whether the production override is on (default off) and, if so, the value
	 * to use (default on).
	 */
	val isAppInProductionOverrideEnabled =
		booleanPref("isAppInProductionOverrideEnabled", false)

	val isAppInProductionOverride =
		booleanPref("isAppInProductionOverride", true)

	/**
	 * Each `addFeatureFlag` call appends to `featureFlags`, so that list follows the order of
	 * these declarations.
	 */
	val freemiumFlag = addFeatureFlag(
		"Enable freemium",
		"featureFlagCacheFreemium",
		false
	)

	val forceUpdateFlag = addFeatureFlag(
		"Enable forced update screen (override applies until next app launch)",
		"forceUpdateAndroid",
		false
	)

	val descopeFlowsFlag = addFeatureFlag(
		"Enable Descope Flows",
		"featureFlagCacheEnableDescopeFlows",
		false
	)

	val queryBarV2Flag = addFeatureFlag(
		"Enable Query Bar V2",
		"featureFlagCacheEnableQueryBarV2",
		true
	)

	val mobileV4Flag = addFeatureFlag(
		"Enable Mobile V4",
		"enableMobileV4",
		false
	)

	/**
	 * `valueOf` throws on text that names no entry; `serializedPreference` turns that exception
	 * into a `Failure`, and the fallback then yields `defaultFeatureEntry`.
	 */
	val inAppReviewPromptFlag = run {
		// The same serializer is used for storage and for display
		val serialize: (FeatureEntry?) -> String = { it.toString() }
		addFeatureFlagWithPrettyPrint(
			"Enable in-app review prompt",
			"featureFlagCacheRatingPrompt",
			defaultFeatureEntry,
			serialize,
			serialize,
			{ FeatureEntry.valueOf(it) },
			{ _, _ -> defaultFeatureEntry })
	}

	val fileUploadsFlag = addFeatureFlag(
		"Enable file uploads",
		"featureFlagCacheFileUploadsEnabled",
		false
	)

	val paymentVariantTier2Flag = addFeatureFlag(
		"Enable payment variant tier 2",
		"featureFlagCachePaymentVariantTier2",
		false
	)

	val postSseFlag = addFeatureFlag(
		"Enable POST for SSE requests",
		"featureFlagCacheUsePostSSE",
		false
	)

	/**
	 * Stored as compact JSON but registered in `featureOptions` with the pretty printer for
	 * display. The default is `null`, and undecodable JSON also becomes `null`.
	 */
	val promotionBannerFlag = addFeatureFlagWithPrettyPrint<PromotionData?>(
		"Enable the promotion banner",
		"featureFlagCachePromotionBanner",
		null,
		{ json.encodeToString(it) },
		{ prettyJson.encodeToString(it) },
		{ json.decodeFromString(it) },
		{ _, _ -> null })

	val searchFlag = addFeatureFlag(
		"Enable Search",
		"featureFlagCacheEnableSearch",
		false
	)

	val searchTooltipFlag = addFeatureFlag(
		"Enable search tooltip",
		"featureFlagCacheEnableSearchTooltip",
		true
	)

	val queryBarV2TooltipFlag = addFeatureFlag(
		"Enable query bar v2 tooltip",
		"featureFlagCacheQueryBarV2Tooltip",
		true
	)

	val ariFlag = addFeatureFlag(
		"Enable ARI",
		"enableCreateARIChatsOnMobile",
		false
	)

	val userAriEligibleFlag = addFeatureFlag(
		"User ARI eligible",
		"enable10xR",
		false
	)

	/**
	 * Built directly rather than through `addFeatureFlag`, so it is listed only in
	 * `optionFeatureFlags`. The options are the `Source` entry names, and any unknown text, such
	 * as "Foo", maps back to `defaultSource`.
	 */
	val agentsMilestone1Flag = OverridablePreference(
		"Enable Agents Milestone 1",
		settings,
		scope,
		"featureFlagMobileAgentsM1",
		defaultSource,
		PreferenceDelegateFactory(this, defaultSource, defaultSource, 0) as (String) -> PreferenceSource<Source>
	).also { flag ->
		addOptionFeatureFlag(
			flag,
			Source.entries.map { it.name },
			{ it.name },
			{ raw -> Source.entries.firstOrNull { it.name == raw } ?: defaultSource })
	}

	val newRelicLoggingFlag = addFeatureFlag(
		"Enable New Relic SDK Logging",
		"featureFlagNewRelicSDKLogging",
		false
	)

	val agentsRebrandFlag = addFeatureFlag(
		"Enable Agents Rebrand ",
		"featureFlagEnableRebrandedAgents",
		false
	)

	/**
	 * Same pattern as `agentsMilestone1Flag`, but over `ChatKeyedEntry`; an unknown stored name
	 * maps to `defaultChatKeyedEntry`.
	 */
	val signInUpfrontFlag = OverridablePreference(
		"Enable Sign-in Upfront",
		settings,
		scope,
		"featureFlagEnableSignInUpfront",
		defaultChatKeyedEntry,
		PreferenceDelegateFactory(this, defaultChatKeyedEntry, defaultChatKeyedEntry, 1) as (String) -> PreferenceSource<ChatKeyedEntry>
	).also { flag ->
		addOptionFeatureFlag(
			flag,
			ChatKeyedEntry.entries.map { it.name },
			{ it.name },
			{ raw -> ChatKeyedEntry.entries.firstOrNull { it.name == raw } ?: defaultChatKeyedEntry })
	}

	// Not registered in featureFlags
	val debugMenuFlag = booleanFeatureFlag(
		"",
		"featureFlagDebugMenu",
		false
	)

	/**
	 * Creates the flag through `booleanFeatureFlag` and registers it. Calling `booleanFeatureFlag`
	 * directly, as `debugMenuFlag` does, skips the registration.
	 */
	fun addFeatureFlag(name: String, key: String, defaultValue: Boolean): OverridablePreference<Boolean> {
		val flag = booleanFeatureFlag(name, key, defaultValue)
		featureFlagsMutable.add(flag)
		return flag
	}

	/**
	 * Creates a boolean preference over the shared store and scope without registering it
	 * anywhere.
	 */
	fun booleanPref(key: String, defaultValue: Boolean): BooleanPreference =
		BooleanPreference(settings, scope, key, defaultValue)

	fun <T> addOptionFeatureFlag(
		preference: OverridablePreference<T>,
		options: List<String>,
		serialize: (T) -> String,
		deserialize: (String) -> T
	) {
		// Registers only the display and parse info; the caller keeps and returns the preference
		// itself.
		optionFeatureFlagsMutable.add(OptionFeatureFlag(preference, options, serialize, deserialize))
	}

	/**
	 * Creates an int preference with no explicit default.
	 */
	fun intPref(key: String): SwitchablePreference<Int> =
		SwitchablePreference(settings, scope, key)

	fun <T> addFeatureFlagWithPrettyPrint(
		name: String,
		key: String,
		defaultValue: T,
		serialize: (T) -> String,
		prettyPrintSerialize: (T) -> String,
		deserialize: (String) -> T,
		fallback: ((String, Throwable) -> T)?
	): OverridablePreference<T> {
		// The factory lambda builds the backing preference from whatever key
		// `OverridablePreference` passes in, and reuses this flag's default, codec and fallback.
		val flag = OverridablePreference(name, settings, scope, key, defaultValue) { prefKey ->
			serializedPreference(prefKey, defaultValue, serialize, deserialize, fallback)
		}
		// Storage uses `serialize`, but the registered option uses `prettyPrintSerialize` for
		// display and the same `deserialize` for parsing.
		featureOptionsMutable.add(FeatureOption(flag, prettyPrintSerialize, deserialize))
		return flag
	}

	/**
	 * Adapts plain codec functions to `SerializedPreference`. Any `Exception` thrown by
	 * `deserialize` becomes `Failure(e)`, while a `Throwable` that is not an `Exception` still
	 * propagates. The two-argument fallback is wrapped to ignore the third argument, and a `null`
	 * fallback stays `null`.
	 */
	fun <T> serializedPreference(
		key: String,
		defaultValue: T,
		serialize: (T) -> String,
		deserialize: (String) -> T,
		fallback: ((String, Throwable) -> T)?
	): SerializedPreference<T> =
		SerializedPreference(
			settings, scope, key, defaultValue, serialize,
			{ raw -> try { Success(deserialize(raw)) } catch (e: Exception) { Failure(e) } },
			fallback?.let { f -> { raw: String, error: Throwable, _: T -> f(raw, error) } }
		)

	/**
	 * String preference with the given default and no serialization step.
	 */
	fun addPreference(key: String, default: String): PreferenceDelegate =
		PreferenceDelegate(settings, scope, key, default)
}
