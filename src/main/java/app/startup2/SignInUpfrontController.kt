/*
 * Decides which startup in-app messages a launch shows on Android and feeds them to the UI one at
 * a time. runStartupFlow builds the onboarding and push-primer content, then queues message keys
 * into a small channel in a fixed order: onboarding, a sign-in prompt, then the push primer.
 * refreshMessage pulls one key at a time into the message state flow and maps each key to its
 * prebuilt content. updateMessageTimestamp records that the shown message was seen before moving
 * on to the next. buildContent must run before any onboarding or primer key is mapped, since those
 * keys read lateinit fields.
 */
package app.startup2

import app.chat.tasks.Platform
import app.http.util.HttpUtils
import analytics.events.OnboardingGetStartedEvent
import analytics.events.OnboardingNext
import analytics.events.OnboardingSkipped
import analytics.events.PushPrimerNotNowModalEvent
import app.resources.ResourceFormatter
import app.resources.strings.LocaleState
import app.resources.strings.ResourceIndex
import app.promotion.ChatKeyedEntry
import inappmessage.ButtonTheme
import inappmessage.ContinueAction
import inappmessage.DefaultUI
import inappmessage.DisplayedOnceType
import inappmessage.InAppMessage
import inappmessage.InAppMessage2
import inappmessage.InAppMessageButtonContent
import inappmessage.InAppMessageContent
import inappmessage.NotificationPrimerAllowAction
import inappmessage.OnboardingMessage
import inappmessage.PushPrimerMessage
import inappmessage.ReoccurringWithCooldownType
import inappmessage.SignIn
import inappmessage.SignInTrigger
import app.auth2.AuthLifecycle
import app.featureflags.FeatureFlagManager
import app.featureflags.FeatureFlags
import app.preferences.AppSettings
import app.logging.LogCategory
import actions.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import android.os.Build

/**
 * A featureFlags that is not a FeatureFlagManager makes the cast in runStartupFlow throw inside
 * its try, so the sign-in prompt is skipped with a warning.
 */
class SignInUpfrontController(
    private val settings: AppSettings,
    private val analytics: ActionHandler,
    private val featureFlags: FeatureFlags,
    private val auth: AuthLifecycle,
) {

    /**
     * Set only by buildContent, so reading it earlier throws; refreshMessage must not map an
     * OnboardingMessage before buildContent has run.
     */
    lateinit var uiState: DefaultUI
    /**
     * Content for PushPrimerMessage keys, also assigned only in buildContent.
     */
    lateinit var fallbackState: DefaultUI
    private val clock = Clock.System

    /**
     * Because of SupervisorJob, one failed launch does not cancel the scope, so later
     * refreshMessage writes still run.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Null means no message is on screen, which lets an unforced refreshMessage take the next
     * queued key.
     */
    private val messageFlow = MutableStateFlow<InAppMessageContent?>(null)
    private val messageHolder = messageFlow.asStateFlow()
    /** The in-app message to show now (null: none); the app's root shows it in InAppMessagePopup. */
    val message: StateFlow<InAppMessageContent?> get() = messageHolder
    /**
     * Holds pending keys, with room for three; on an empty queue one run sends at most three and
     * takes onboarding off at once, so its sends do not wait on a full buffer.
     */
    private val actions = Channel<InAppMessage2>(3)

    fun refreshMessage(force: Boolean) {
        // An unforced call leaves a message already on screen in place; a forced call replaces it,
        // even with null.
        if (force || messageFlow.value == null) {
            // Takes at most one queued entry without suspending. An empty channel yields null,
            // which clears the current message.
            val content = actions.tryReceive().getOrNull()
            // Started undispatched, the write is done before this method returns, so the next
            // unforced call sees this message.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Any key other than the two singletons is wrapped in SignIn, so a SignInTrigger
                // becomes the sign-in prompt.
                messageFlow.value = content?.let {
                    when (it) {
                        is OnboardingMessage -> uiState
                        is PushPrimerMessage -> fallbackState
                        else -> SignIn(it)
                    }
                }
            }
        }
    }

    suspend fun runStartupFlow() {
        app.chat.tasks.AppUtils.setupIosPlatform()

        // Platform setup runs on every call, while everything after it runs only on Android.
        if (!Platform.Android.isAndroid()) {
            return
        }

        // Content is rebuilt before any key is queued, which meets the lateinit precondition of
        // refreshMessage.
        buildContent(true)

        if (!(settings as AppSettings).onboardingDisplayed) {
            app.helpers.AppUtils.logDebug(HttpUtils.getLogger(), LogCategory, false, null, null, null, null, app.chat2.MessageSupplier2(21))
            actions.send(OnboardingMessage.INSTANCE)
            // The refresh is forced so onboarding shows at once, ahead of the keys queued below.
            refreshMessage(true)
        }

        if (!auth.isSignedIn()) {
            try {
                // Waits at most 2000 ms for the first emission of the flag flow, then drops that
                // value; the decision reads settings.signInUpfrontFlag instead.
                withTimeout(2000L) {
                    (featureFlags as FeatureFlagManager).signInUpfrontFlow.first()
                }
                val signInUpfront = (settings as AppSettings).signInUpfrontFlag.value
                if (isSignInUpfrontDue(signInUpfront)) {
                    app.helpers.AppUtils.logDebug(HttpUtils.getLogger(), LogCategory, false, null, null, null, null, app.chat2.MessageSupplier2(22))
                    actions.send(SignInTrigger(signInUpfront))
                }
            } catch (e: TimeoutCancellationException) {
                // On timeout no sign-in prompt is queued, and the flow goes on to the push-primer
                // check.
                app.helpers.AppUtils.logWarn(HttpUtils.getLogger(), LogCategory, false, null, null, null, null, null, null, app.chat2.MessageSupplier2(23))
            } catch (e: Exception) {
                // Any other failure, such as a failed cast, is logged with its exception and
                // likewise skips only the sign-in prompt.
                app.helpers.AppUtils.logWarn(HttpUtils.getLogger(), LogCategory, false, null, null, e, null, null, null, app.chat2.MessageSupplier2(24))
            }
        }

        // The primer is queued only on API 33 and up, the level that added the runtime
        // notification permission, and only while pushPrimerDisplayed is false.
        if (Build.VERSION.SDK_INT >= 33 && !(settings as AppSettings).pushPrimerDisplayed) {
            app.helpers.AppUtils.logDebug(HttpUtils.getLogger(), LogCategory, false, null, null, null, null, app.chat2.MessageSupplier2(25))
            actions.send(PushPrimerMessage.INSTANCE)
        }

        // Unforced, so a showing onboarding stays and the queued keys wait for
        // updateMessageTimestamp; otherwise the first queued key is shown.
        refreshMessage(false)
    }

    /**
     * requiresOnboarding and the OnboardingSkipped constructor go to the first three pages, while
     * the last page and the primer pass false and null.
     */
    suspend fun buildContent(requiresOnboarding: Boolean) {
        // The not-now button is outlined and reports PushPrimerNotNowModalEvent as it continues;
        // the brand-themed button triggers NotificationPrimerAllowAction.
        val primerMessage = InAppMessage.createInAppMessage(
            LocaleState.pushPrimerTitle.value,
            LocaleState.pushPrimerBody.value,
            ResourceIndex.pushPrimerGraphic.value,
            listOf(
                InAppMessageButtonContent.createButtonContent(
                    LocaleState.pushPrimerNotNowButton.value,
                    ContinueAction(PushPrimerNotNowModalEvent.INSTANCE),
                    ButtonTheme.Outline
                ),
                InAppMessageButtonContent.createButtonContent(
                    LocaleState.pushPrimerAllowButton.value,
                    NotificationPrimerAllowAction.INSTANCE,
                    ButtonTheme.Brand
                )
            ),
            false,
            null
        )

        // Formatted once and shared by the continue buttons of pages one to three, each of whose
        // OnboardingNext carries its own page's formatted title.
        val formattedContinue = ResourceFormatter.getString(LocaleState.onboardingContinueButton.value)

        uiState = DefaultUI(
            OnboardingMessage.INSTANCE,
            listOf(
                InAppMessage.createInAppMessage(
                    LocaleState.onboardingPage1Title.value,
                    LocaleState.onboardingPage1Body.value,
                    ResourceIndex.warmWelcome1.value,
                    listOf(InAppMessageButtonContent(formattedContinue, ContinueAction(OnboardingNext(ResourceFormatter.getString(LocaleState.onboardingPage1Title.value))))),
                    requiresOnboarding,
                    ::OnboardingSkipped
                ),
                InAppMessage.createInAppMessage(
                    LocaleState.onboardingPage2Title.value,
                    LocaleState.onboardingPage2Body.value,
                    ResourceIndex.warmWelcome2.value,
                    listOf(InAppMessageButtonContent(formattedContinue, ContinueAction(OnboardingNext(ResourceFormatter.getString(LocaleState.onboardingPage2Title.value))))),
                    requiresOnboarding,
                    ::OnboardingSkipped
                ),
                InAppMessage.createInAppMessage(
                    LocaleState.onboardingPage3Title.value,
                    LocaleState.onboardingPage3Body.value,
                    ResourceIndex.warmWelcome3.value,
                    listOf(InAppMessageButtonContent(formattedContinue, ContinueAction(OnboardingNext(ResourceFormatter.getString(LocaleState.onboardingPage3Title.value))))),
                    requiresOnboarding,
                    ::OnboardingSkipped
                ),
                InAppMessage.createInAppMessage(
                    LocaleState.onboardingPage4Title.value,
                    LocaleState.onboardingPage4Body.value,
                    ResourceIndex.warmWelcome4.value,
                    listOf(
                        InAppMessageButtonContent.createButtonContent(
                            LocaleState.onboardingGetStartedButton.value,
                            ContinueAction(OnboardingGetStartedEvent.INSTANCE),
                            ButtonTheme.Brand
                        )
                    ),
                    false,
                    null
                )
            )
        )

        fallbackState = DefaultUI(PushPrimerMessage.INSTANCE, listOf(primerMessage))
    }

    fun updateMessageTimestamp() {
        // There is nothing to record when no message is shown.
        val message = messageHolder.value?.message ?: return
        // A once-only message is marked displayed, while a cooldown message stores the current
        // epoch second as its last display time.
        when (val type = message.type) {
            is DisplayedOnceType -> type.displayedPreference.value = true
            is ReoccurringWithCooldownType -> type.displayTimeEpochSecPreference.value = clock.now().epochSeconds
            // A message with no type stays on screen, because returning here skips the refresh.
            null -> return
        }
        // The forced refresh moves on to the next queued key, or clears the message when the queue
        // is empty.
        refreshMessage(true)
    }

    fun isSignInUpfrontDue(signInUpfrontValue: ChatKeyedEntry): Boolean {
        // Only Skippable and NonSkippable can make the prompt due; any other value returns false.
        val shouldDisplay = (signInUpfrontValue == ChatKeyedEntry.Skippable || signInUpfrontValue == ChatKeyedEntry.NonSkippable)
        if (shouldDisplay) {
            // For example, last shown at 1,000,000 and now 1,604,800 gives 604,800 seconds, which
            // is seven days of 86,400, so the prompt is due; at 1,604,799 it is not.
            val elapsedTime = clock.now().epochSeconds - (settings as AppSettings).signInUpfrontLastShownEpochSec
            // shown again at most once every 7 days
            if (elapsedTime >= 604800L) {
                return true
            }
        }
        return false
    }
}
