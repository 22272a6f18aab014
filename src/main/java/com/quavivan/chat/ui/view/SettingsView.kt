/*
 * Builds the settings screen: it reads state flows from SettingsViewModel, resolves every label
 * and URL string, and turns them into a list of SettingSection values that SettingsList renders
 * above a separate delete-account button. SettingsView owns the coroutine scope, navigator and
 * config, and hands them with two view-model callbacks to getSettings, which decides which
 * sections and rows appear from the sign-in state, platform and debug flags. Row clicks call back
 * into the view model or the navigator. The plan row can end in the subscription alert that
 * SettingsView draws while the model's alertVisible flow is true.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import auth.AuthState
import auth.LoggedIn
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.settings.BackNavigationHeader
import com.quavivan.chat.ui.component.settings.SettingsList
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.YouTheme
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import com.quavivan.chat.ui.utils.YouAlert
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.SettingsViewModel
import app.buildconfig.ConfigProvider
import di.diDirect
import app.resources.Dimens
import icons.contactSupportIcon
import icons.sendFeedbackIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import app.chat.tasks.AppUtils
import resources.*
import app.settings.Button
import app.settings.Dropdown
import app.settings.SettingSection
import app.subscriptions.SubscriptionPlatform

@Composable
fun SettingsView(modifier: Modifier = Modifier) {
    val scope = rememberCoroutineScope()
    val model = rememberViewModel<SettingsViewModel>()
    val navigator = LocalYouNavigator.current
    // The DI lookup sits inside remember, so the ConfigProvider instance is fetched once and
    // reused across recompositions.
    val config = remember { diDirect.instance<ConfigProvider>() }
    val loginStateResource = model.loginState.collectAsState()
    val alertVisibility = model.alertVisible.collectAsState()
    val subscription by model.subscription.collectAsState()

    // Picks the two string resources that fill the subscription alert message from the platform
    // that sold the subscription. For example, a Google subscription yields the Google store
    // string and the Google manage string. A null subscription (no source) uses the "none" string
    // in both slots.
    val urls =
        when (subscription?.source) {
            SubscriptionPlatform.Google -> Pair(Res.string.subscription_store_google, Res.string.subscription_manage_google)
            SubscriptionPlatform.Apple -> Pair(Res.string.subscription_store_apple, Res.string.subscription_store_apple)
            null -> Pair(Res.string.subscription_store_none, Res.string.subscription_store_none)
            else -> Pair(Res.string.subscription_store_other, Res.string.subscription_store_other)
        }

    // Format arguments of the subscription alert message
    val alertArgs = arrayOf(stringResource(urls.first), stringResource(urls.second))
    // Strings are resolved here rather than inside click lambdas because stringResource is
    // composable and cannot be called from an ordinary callback.
    val alertTitle = stringResource(Res.string.subscription_alert_title)
    val alertMessage = stringResource(Res.string.subscription_alert_message, *alertArgs)
    val alertButton = stringResource(Res.string.subscription_alert_button)
    // The delete-account URL is resolved while composing, so the click lambda below only captures
    // a plain String.
    val deleteAccountUrl = stringResource(Res.string.delete_account_url)
    val closeButtonString = stringResource(Res.string.settings_title)

    // Fills the screen, paints the background2 theme color and leaves 30dp at the bottom. The
    // single inner column holds the header and the settings.
    Column(
        modifier = modifier.fillMaxSize().background(theme.colors.background2).padding(bottom = 30.dp),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            BackNavigationHeader(title = closeButtonString) {
                // The back header only pops the navigation stack; it does not touch any view-model
                // state.
                navigator.navigate(Navigation.Back)
            }

            Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
                // getSettings is itself composable and collects its own flows, so the section list
                // is rebuilt whenever any of those flows emits.
                val settingsList =
                    getSettings(
                        model,
                        config,
                        scope,
                        navigator,
                        loginStateResource.value,
                        model::launchCustomTab,
                        model::showAlert,
                    )
                // Delete account is passed as deleteAccount, separate from the section list, and
                // opens its URL in a custom tab.
                val helpContent = getDeleteAccount {
                    model.launchCustomTab(deleteAccountUrl)
                }

                SettingsList(settingsSections = settingsList, deleteAccount = helpContent)

                // The alert is composed only while alertVisible is true. Dismissing it goes
                // through model.dismissAlert, so its visibility is controlled by the view model,
                // not by local state.
                if (alertVisibility.value) {
                    YouAlert(
                        title = alertTitle,
                        body = alertMessage,
                        button = alertButton,
                        positionProvider = RelativePopupPositionProvider(Alignment.Center, Alignment.Center),
                        onDismissRequest = model::dismissAlert,
                    )
                }
            }
        }
    }
}

/**
 * Builds the delete-account row as a centered button with danger styling. The caller supplies the
 * click action.
 */
@Composable
private fun getDeleteAccount(onClick: () -> Unit): Button =
    Button(
        title = stringResource(Res.string.delete_account),
        isDangerous = true,
        isCentered = true,
        onClick = onClick,
    )

/**
 * Builds the ordered section list. The list always contains account, help and about. Appearance is
 * added only on Android, debug only when config.debug or showDebugMenu is set, and sign-out only
 * when loginState is LoggedIn. For example, a signed-in Android user with both debug flags off
 * gets account, appearance, help, about and sign-out. Click actions are closures over the scope,
 * navigator and model passed in.
 */
@Composable
private fun getSettings(
    model: SettingsViewModel,
    config: ConfigProvider,
    scope: CoroutineScope,
    navigator: YouNavigator,
    loginState: AuthState,
    openUrl: (String) -> Unit,
    showAlert: () -> Unit,
): List<SettingSection> {
    val isSignedIn = loginState is LoggedIn
    val showDebugMenu by model.showDebugMenu.collectAsState()
    val user by model.user.collectAsState()
    val subscription by model.subscription.collectAsState()
    val hasTeamPlan by model.hasTeamPlan.collectAsState()
    val isYouPro by model.isYouPro.collectAsState()
    val canGoPro by model.canGoPro.collectAsState()
    val pickedTheme by model.theme.collectAsState()
    // The platform check is remembered, so it runs once for this composition instead of on every
    // recomposition.
    val isAndroid = remember { AppUtils.getAppPlatform().isAndroid() }

    val accountTitle = stringResource(Res.string.account)
    val planTitle = stringResource(Res.string.subscription_plan)
    val emailTitle = stringResource(Res.string.user_email)
    val phoneTitle = stringResource(Res.string.phone_number)
    val appearanceTitle = stringResource(Res.string.appearance)
    val themeTitle = stringResource(Res.string.app_theme)
    val notificationsTitle = stringResource(Res.string.notifications)
    val helpTitle = stringResource(Res.string.help_and_support)
    val helpCenterTitle = stringResource(Res.string.help_center)
    val helpCenterUrl = stringResource(Res.string.help_center_url)
    val contactTitle = stringResource(Res.string.contact_support)
    val contactUrl = stringResource(Res.string.contact_support_url)
    val communityTitle = stringResource(Res.string.join_community)
    val communityUrl = stringResource(Res.string.join_community_url)
    val feedbackTitle = stringResource(Res.string.send_feedback)
    val feedbackUrl = stringResource(Res.string.send_feedback_url)
    val updatesTitle = stringResource(Res.string.follow_updates)
    val updatesUrl = stringResource(Res.string.follow_updates_url)
    val aboutTitle = stringResource(Res.string.about)
    val termsTitle = stringResource(Res.string.terms_of_service)
    val termsUrl = stringResource(Res.string.terms_of_service_url)
    val privacyTitle = stringResource(Res.string.privacy_policy)
    val privacyUrl = stringResource(Res.string.privacy_policy_url)
    val licensesTitle = stringResource(Res.string.licenses)
    val licensesUrl = stringResource(Res.string.licenses_url)
    val signOutTitle = stringResource(Res.string.sign_out)
    val teamPlan = stringResource(Res.string.plan_team)
    val proPlan = stringResource(Res.string.plan_pro)
    val freePlan = stringResource(Res.string.plan_free)
    val debugTitle = stringResource(Res.string.debug)
    val debugMenuTitle = stringResource(Res.string.debug_menu)

    // A missing user, or a missing email or phone, shows as an empty value. These two rows have a
    // null onClick, so they display data only.
    val userEmail = user?.email ?: ""
    val emailSetting =
        Button(
            title = emailTitle,
            value = userEmail,
            showValue = true,
            onClick = null,
        )
    val ph = user?.phone ?: ""
    val phoneSetting =
        Button(
            title = phoneTitle,
            value = ph,
            showValue = true,
            onClick = null,
        )
    // Team takes priority over Pro. A user with both hasTeamPlan and isYouPro true is labelled
    // with the team plan string.
    val accountState =
        when {
            hasTeamPlan -> teamPlan
            isYouPro -> proPlan
            else -> freePlan
        }

    val planSetting =
        Button(
            title = planTitle,
            value = accountState,
            showValue = true,
            onClick = {
                scope.launch {
                    // Copying the delegated subscription value into a local val lets the null
                    // check below smart-cast it, so .source can be read. It also keeps one
                    // snapshot for the whole branch chain.
                    val currentSubscription = subscription
                    if (!isSignedIn) {
                        model.checkConnectionStatus { navigator.navigate(Navigation.LoginScreen) }
                    } else if (canGoPro) {
                        model.checkConnectionStatus { navigator.navigate(Navigation.GetYouProScreen) }
                    } else if (currentSubscription == null) {
                        model.displayNativeAlert()
                    } else if (currentSubscription.source == SubscriptionPlatform.Google) {
                        model.openSubscriptionManagement()
                    } else {
                        showAlert()
                    }
                }
            },
        )

    val appearanceSetting =
        Dropdown(
            title = themeTitle,
            value = pickedTheme,
            icon = painterResource(Res.drawable.ic_theme),
            options = YouTheme.entries,
            getLabel = { it?.displayName ?: "" },
            onClick = model::setTheme,
        )

    val notificationsSetting =
        Button(
            title = notificationsTitle,
            icon = painterResource(Res.drawable.ic_notifications),
            onClick = model::openNotificationSettings,
        )

    // Help, about and community rows all route through openUrl, which SettingsView binds to
    // model.launchCustomTab. The URL in each lambda is the string resolved above.
    val helpCenterSetting =
        Button(
            title = helpCenterTitle,
            icon = painterResource(Res.drawable.ic_help_center),
            onClick = { openUrl(helpCenterUrl) },
        )
    val contactSetting =
        Button(
            title = contactTitle,
            icon = painterResource(contactSupportIcon),
            onClick = { openUrl(contactUrl) },
        )
    val communitySetting =
        Button(
            title = communityTitle,
            icon = painterResource(Res.drawable.ic_community),
            onClick = { openUrl(communityUrl) },
        )
    val feedbackSetting =
        Button(
            title = feedbackTitle,
            icon = painterResource(sendFeedbackIcon),
            onClick = { openUrl(feedbackUrl) },
        )
    val updatesSetting =
        Button(
            title = updatesTitle,
            icon = painterResource(Res.drawable.ic_updates),
            onClick = { openUrl(updatesUrl) },
        )

    val termsSetting =
        Button(
            title = termsTitle,
            onClick = { openUrl(termsUrl) },
        )
    val privacySetting =
        Button(
            title = privacyTitle,
            onClick = { openUrl(privacyUrl) },
        )
    val licensesSetting =
        Button(
            title = licensesTitle,
            onClick = { openUrl(licensesUrl) },
        )

    val debugSetting =
        Button(
            title = debugMenuTitle,
            onClick = { navigator.navigate(Navigation.DebugScreen) },
        )

    // The plan row is added first. When the user is signed in, email is inserted at index 0 and
    // phone at index 1, so the final order is email, phone, plan. A signed-out user sees only the
    // plan row.
    val accountSettings = mutableListOf(planSetting)
    if (isSignedIn) {
        accountSettings.add(0, emailSetting)
        accountSettings.add(1, phoneSetting)
    }
    val accountSection = SettingSection(title = accountTitle, settings = accountSettings)

    // Off Android this is null, and listOfNotNull below drops it, so no appearance section
    // appears.
    val appearanceSection =
        if (isAndroid) {
            SettingSection(
                title = appearanceTitle,
                settings =
                    listOfNotNull(
                        appearanceSetting,
                        if (isAndroid) notificationsSetting else null,
                    ),
            )
        } else {
            null
        }

    val helpSection =
        SettingSection(
            title = helpTitle,
            settings =
                listOf(
                    helpCenterSetting,
                    contactSetting,
                    communitySetting,
                    feedbackSetting,
                    updatesSetting,
                ),
        )

    val aboutSection =
        SettingSection(
            title = aboutTitle,
            settings = listOf(termsSetting, privacySetting, licensesSetting),
        )

    val debugSection = SettingSection(title = debugTitle, settings = listOf(debugSetting))

    // Sign-out waits for checkConnectionStatus before it runs. Inside the coroutine,
    // popToRootScreen runs only after logout returns, so navigation never runs ahead of the logout
    // call.
    val signOutSetting =
        Button(
            title = signOutTitle,
            isDeemphasized = true,
            isCentered = true,
            onClick = {
                model.checkConnectionStatus {
                    scope.launch {
                        model.logout()
                        navigator.popToRootScreen()
                    }
                }
            },
        )
    // A null title gives the sign-out section no heading.
    val signOutSection = SettingSection(title = null, settings = listOf(signOutSetting))

    // The list is converted to a mutable one, so the optional debug and sign-out sections are
    // appended after the fixed ones, with debug placed before sign-out.
    return listOfNotNull(accountSection, appearanceSection, helpSection, aboutSection).toMutableList().apply {
        if (config.debug || showDebugMenu) {
            add(debugSection)
        }

        if (isSignedIn) {
            add(signOutSection)
        }
    }
}
