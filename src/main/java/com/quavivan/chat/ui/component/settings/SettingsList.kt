/*
 * Builds the scrollable settings screen. Each SettingSection becomes an optional title above a
 * card of its items. A delete-account row follows, shown only while the auth state is LoggedIn,
 * and a version footer comes last. Dependencies are resolved from diDirect and remembered. The
 * auth flow is collected as state, so the list recomposes when login status changes.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import auth.LoggedIn
import app.buildconfig.ConfigProvider
import di.diDirect
import org.kodein.di.instance
import repository.ChatRepository
import app.resources.Dimens
import app.auth2.AuthLifecycle
import app.settings.Button
import app.settings.SettingSection

@Composable
fun SettingsList(settingsSections: List<SettingSection>, deleteAccount: Button) {
    // remember keeps each resolved instance across recompositions rather than looking it up in the
    // container on every redraw.
    val env = remember { diDirect.instance<ConfigProvider>() }
    val system = remember { diDirect.instance<ChatRepository>() }
    val authLifecycle = remember { diDirect.instance<AuthLifecycle>() }
    val authState = authLifecycle.authState.collectAsState()
    // The delete-account entry is only offered to a logged-in user
    val showDeleteAccount by remember {
        // derivedStateOf lets readers of showDeleteAccount recompose only when the boolean flips.
        // Auth emissions that keep the same logged-in status cause no recomposition.
        derivedStateOf {
            authState.value is LoggedIn
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.sectionSpacing, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title and card are emitted inside one lazy item, so Dimens.sectionSpacing separates
        // whole sections and not a title from its own card.
        items(settingsSections) { settingSection ->
            if (settingSection.title != null) {
                SettingsSectionTitle(settingSection.title)
            }
            SettingsSection(settingSection.settings)
        }
        if (showDeleteAccount) {
            item {
                SettingsDeleteAccount(deleteAccount)
            }
        }
        // The version footer is added after the optional delete row, so it stays the final entry
        // whether or not that row appears.
        item {
            SettingsVersion(
                version = system.getVersionName(),
                buildCode = system.getVersionCode(),
                bitriseBuildCode = env.bitriseBuildNumber
            )
        }
    }
}
