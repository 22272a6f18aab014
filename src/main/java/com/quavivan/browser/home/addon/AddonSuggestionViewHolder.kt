/*
 * Shows a home-screen card of suggested add-ons, each paired with whether it is installed, drawn
 * with Compose inside a bindable view holder. On first composition a coroutine loads the local
 * add-ons, waits for web extension support to finish initializing, marks which ones are installed
 * and stores the list in remembered state, which triggers recomposition. Card actions go to the
 * interactor for dismiss and search, to the add-on manager for install, and to navigation for the
 * add-ons management screen.
 */
package com.quavivan.browser.home.addon

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.quavivan.browser.R
import com.quavivan.browser.components.home.addons.AddonSuggestionCard
import com.quavivan.browser.components.home.addons.AddonSuggestionViewModel
import com.quavivan.browser.utils.compose.BindableComposeViewHolder
import com.quavivan.browser.webextensions.WebExtensionSupport
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.navigateSafe
import org.mozilla.fenix.home.HomeFragmentDirections
import org.mozilla.fenix.home.sessioncontrol.AddonSuggestionInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor

/**
 * View holder for an Add-ons card.
 */
internal class AddonSuggestionViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
) : BindableComposeViewHolder<AddonSuggestionViewModel>(
    view,
    viewLifecycleOwner,
) {

    /**
     * Narrows the session control interactor to the add-on callbacks the card needs.
     */
    val interactor: AddonSuggestionInteractor = interactor

    @Composable
    override fun Content(data: AddonSuggestionViewModel) {
        val context = LocalContext.current
        val recommendedAddonList = remember { mutableStateOf(listOf<Pair<Addon, Boolean>>()) }

        // Keyed on Unit, this runs once each time the content enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            val list = ArrayList<Pair<Addon, Boolean>>()
            val localAddons = context.components.addonManager.getLocalAddons()
            // Installed state is only reliable once web extension support has initialized.
            WebExtensionSupport.initializationResult.await()
            localAddons.forEach {
                // Each entry is (addon, installed), so an add-on whose id is a key in
                // installedExtensions becomes (addon, true).
                list.add(it to (WebExtensionSupport.installedExtensions.containsKey(it.id)))
            }
            recommendedAddonList.value = list
        }

        // Nothing is drawn until loading finishes, and an empty local list keeps the card hidden.
        if (recommendedAddonList.value.isNotEmpty()) {
            // On navigate, exactly one redirect argument is set: installed add-ons open their
            // installed details, others open the plain add-on details.
            AddonSuggestionCard(
                context.getString(R.string.you_addon_suggestion_card_title),
                context.getString(R.string.you_addon_suggestion_card_description),
                recommendedAddonList.value,
                true,
                onDismiss = {
                    interactor.onDismissAddonCard()
                },
                onInstall = { addon, onSuccess, onError ->
                    context.components.addonManager.installAddon(
                        addon = addon,
                        onSuccess = { onSuccess() },
                        onError = { _, _ -> onError() },
                    )
                },
                onNavigate = { addon, installed ->
                    val directions = HomeFragmentDirections.actionGlobalAddonsManagementFragment(
                        redirectToInstalledAddonDetails = if (installed) addon else null,
                        redirectToAddonDetails = if (installed) null else addon,
                    )
                    Navigation.findNavController(composeView).navigateSafe(R.id.homeFragment, directions)
                },
                onOpenSearch = {
                    interactor.onOpenAddonSearch()
                },
            )
        }
    }

    companion object {
        /**
         * Generated once when the class loads, so every holder of this type shares one id for the
         * current process.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
