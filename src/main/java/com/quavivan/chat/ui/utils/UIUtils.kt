/*
 * Builds the URL for a Descope login flow whose theme and background colour follow the app's
 * current theme, and shows native alert dialogs on the main dispatcher. The AlertType overload of
 * showNativeAlert turns each alert type into a localized title, body and button list, then wraps
 * the buttons and passes them to alert, as the list overload does. Dependencies come from the
 * diDirect container when each function is called, so the container must hold ChatActions,
 * ConfigProvider, ChatRepository, AuthLifecycle and the "application" Context before these
 * functions run. showNativeAlertWithResult passes typed actions through and returns alert's value.
 */
package com.quavivan.chat.ui.utils

import alerts.AlertType
import alerts.AlertType.AVAILABLE_NEW_VERSION
import alerts.AlertType.FAILED_TO_ACKNOWLEDGE_PURCHASE
import alerts.AlertType.FAILED_TO_LOAD_PAYMENT_LIST
import alerts.AlertType.FAILED_TO_LOAD_PURCHASE_DETAILS
import alerts.AlertType.INTERNET_UNAVAILABLE
import alerts.AlertType.LOW_STORAGE_AVAILABLE
import alerts.AlertType.MIC_IS_MISSING
import alerts.AlertType.STORAGE_REQUIRED_FOR_ATTACHMENTS
import alerts.AlertType.STORE_REVIEW_DIALOG
import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.events.ChatActions
import app.events.ChatViewModel
import com.quavivan.chat.ui.theme.YouTheme
import app.auth2.AuthLifecycle
import colors.toHexColor
import com.quavivan.chat.ui.theme.old.YouColors
import app.buildconfig.ConfigProvider
import app.chat.tasks.Platform
import app.chat.tasks.AppUtils
import di.diDirect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import org.kodein.di.instance
import repository.ChatRepository
import resources.Res
import resources.body_failed_subscription_management
import resources.body_failed_to_load_payments
import resources.body_internet_unavailable
import resources.body_low_storage
import resources.body_mic_unavailable
import resources.body_new_version
import resources.body_new_voice
import resources.body_transience_of_user_lifecycle
import resources.btn_contact_support
import resources.btn_dont_ask_again
import resources.btn_new_version
import resources.btn_new_voice
import resources.btn_ok
import resources.btn_positive_appeal
import resources.btn_settings
import resources.title_failed_ack
import resources.title_failed_fetch_details
import resources.title_failed_to_load_payments
import resources.title_internet_unavailable
import resources.title_low_storage
import resources.title_mic_unavailable
import resources.title_new_version
import resources.title_new_voice
import resources.title_store_review
import strings.okLabel

/**
 * Casts the ChatActions binding to ChatViewModel and its theme value to YouTheme, so either cast
 * throws ClassCastException if the container holds another type. The dark flag then picks both the
 * theme name and the background colour, which keeps them in step.
 */
fun buildDescopeFlowUri(): String {
    val dark = ((diDirect.instance<ChatActions>() as ChatViewModel).themeState.value as YouTheme).isDark()
    val config = diDirect.instance<ConfigProvider>()
    val bg = if (dark) {
        YouColors.darkColors.backgroundPrimary.toHexColor()
    } else {
        YouColors.lightColors.backgroundPrimary.toHexColor()
    }
    // Fills the five %s slots in order: flow base URI, project id, flow id, theme name, background
    // hex. For example, with dark true the query has theme=dark and bg set to the hex of
    // darkColors.backgroundPrimary.
    return "%s/%s?flow=%s&style=mobile&theme=%s&shadow=false&bg=%s".format(
        config.descopeFlowUri,
        config.descopeProjectId,
        config.descopeFlowId,
        if (dark) DESCOPE_THEME_DARK else DESCOPE_THEME_LIGHT,
        bg
    )
}

/**
 * Template with the same five %s slots in the same order as the format string in
 * buildDescopeFlowUri.
 */
const val DESCOPE_FLOW_URI = "%s/%s?flow=%s&style=mobile&theme=%s&shadow=false&bg=%s"

const val DESCOPE_THEME_DARK = "dark"

const val DESCOPE_THEME_LIGHT = "light"

/**
 * Each NativeAlertAction becomes a NativeAlertResultAction with the same text and style, whose
 * callback runs the action's onAction. The caller suspends until the Main-dispatcher block
 * returns.
 */
suspend fun showNativeAlert(
    title: String,
    body: String,
    actions: List<NativeAlertAction>,
) {
    withContext(Dispatchers.Main) {
        alert(
            title,
            body,
            actions.map { action ->
                NativeAlertResultAction(action.text, action.style) { action.onAction() }
            }
        )
    }
}

/**
 * Unlike the list overload above, the actions go to alert unchanged, and the T? that alert returns
 * is handed back to the caller.
 */
suspend fun <T> showNativeAlertWithResult(
    title: String,
    body: String,
    actions: List<NativeAlertResultAction<T>>,
): T? = withContext(Dispatchers.Main) {
    alert(
        title,
        body,
        actions
    )
}

suspend fun showNativeAlert(
    type: AlertType
) {
    // Fetched before the when so the subscription-management button callback can capture it.
    val repository = diDirect.instance<ChatRepository>()
    // The when is used as an expression, so it must be exhaustive: a new AlertType constant fails
    // to compile until it gets a branch here.
    val (title, body, actions) = when (type) {
        INTERNET_UNAVAILABLE -> Triple(
            getString(Res.string.title_internet_unavailable),
            getString(Res.string.body_internet_unavailable),
            listOf(NativeAlertAction(getString(okLabel())))
        )
        LOW_STORAGE_AVAILABLE -> Triple(
            getString(Res.string.title_low_storage),
            getString(Res.string.body_low_storage),
            listOf(NativeAlertAction(getString(okLabel())))
        )
        FAILED_TO_LOAD_PAYMENT_LIST -> Triple(
            getString(Res.string.title_failed_to_load_payments),
            getString(Res.string.body_failed_to_load_payments),
            listOf(NativeAlertAction(getString(okLabel())))
        )
        FAILED_TO_LOAD_PURCHASE_DETAILS, FAILED_TO_ACKNOWLEDGE_PURCHASE -> {
            // Uses the literal "email" when there is no current user or the user has no email. The
            // value fills the format argument of the body string.
            val emailAddress = diDirect.instance<AuthLifecycle>().currentUser()?.email ?: "email"
            val title = if (type == FAILED_TO_ACKNOWLEDGE_PURCHASE) {
                getString(Res.string.title_failed_ack)
            } else {
                getString(Res.string.title_failed_fetch_details)
            }
            val message = getString(Res.string.body_failed_subscription_management, emailAddress)
            val btnPositive = getString(Res.string.btn_positive_appeal)
            val btnNeutral = getString(Res.string.btn_contact_support)

            AppUtils.setupIosPlatform()

            val action = listOf(
                NativeAlertAction(
                    text = btnNeutral,
                    onAction = { repository.openSubscriptionManagement() },
                ),
                NativeAlertAction(
                    btnPositive,
                    style = NativeAlertActionStyle.Positive
                )
            ).let {
                // When reversesActions() returns true, the list [contact support, appeal] becomes
                // [appeal, contact support]. Otherwise the support button stays first.
                if (Platform.Android.reversesActions()) it.reversed() else it
            }
            Triple(title, message, action)
        }
        // Has one Neutral button with no custom onAction.
        STORAGE_REQUIRED_FOR_ATTACHMENTS -> Triple(
            getString(Res.string.title_new_voice),
            getString(Res.string.body_new_voice),
            listOf(
                NativeAlertAction(
                    getString(Res.string.btn_new_voice),
                    style = NativeAlertActionStyle.Neutral
                )
            )
        )
        AVAILABLE_NEW_VERSION -> Triple(
            getString(Res.string.title_new_version),
            getString(Res.string.body_new_version),
            listOf(
                NativeAlertAction(
                    getString(Res.string.btn_new_version),
                    style = NativeAlertActionStyle.Neutral
                )
            )
        )
        // OK has no custom action. Settings opens the system settings screen.
        MIC_IS_MISSING -> Triple(
            getString(Res.string.title_mic_unavailable),
            getString(Res.string.body_mic_unavailable),
            listOf(
                NativeAlertAction(
                    getString(Res.string.btn_ok),
                    style = NativeAlertActionStyle.Positive
                ),
                NativeAlertAction(
                    getString(Res.string.btn_settings),
                    style = NativeAlertActionStyle.Negative,
                    onAction = {
                        val intent = Intent(Settings.ACTION_SETTINGS).apply {
                            // The activity is started from the application Context, not an
                            // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                            // Without it, startActivity throws.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        diDirect.instance<Context>(tag = "application").startActivity(intent)
                    }
                )
            )
        )
        STORE_REVIEW_DIALOG -> Triple(
            getString(Res.string.title_store_review),
            getString(Res.string.body_transience_of_user_lifecycle),
            listOf(
                NativeAlertAction(
                    getString(Res.string.btn_dont_ask_again),
                    style = NativeAlertActionStyle.Neutral
                )
            )
        )
    }
    // All strings are resolved above on the caller's dispatcher, so only the dialog call runs on
    // Main.
    withContext(Dispatchers.Main) {
        alert(
            title,
            body,
            actions.map { action ->
                NativeAlertResultAction(action.text, action.style) { action.onAction() }
            }
        )
    }
}
