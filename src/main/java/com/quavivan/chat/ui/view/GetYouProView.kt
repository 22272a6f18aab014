package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.component.LegalLinks
import com.quavivan.chat.ui.component.plans.PlansContent
import com.quavivan.chat.ui.utils.getGlobal
import components.StyledBox
import di.diDirect
import app.resources.Dimens
import dimens.Sizes
import app.featureflags.FeatureFlags
import images.darkThemeLogo
import images.lightThemeLogo
import org.kodein.di.instance
import repository.ChatRepository
import resources.rememberImageResource
import resources.rememberStringResource
import strings.logoDescription

@Composable
fun GetYouProView(modifier: Modifier = Modifier) {
    // Remembered so the DI lookup runs once while this view stays in composition, not on every
    // recomposition.
    val system = remember { diDirect.instance<ChatRepository>() }
    val viewModel = getGlobal()
    val theme by viewModel.themeState.collectAsState()
    // Keyed on theme, so the logo token changes only when the light or dark state flips.
    val logoToken = remember(theme) {
        if (theme.isLight) lightThemeLogo
        else darkThemeLogo
    }
    val logo = rememberImageResource(logoToken)
    val featureFlags = remember { diDirect.instance<FeatureFlags>() }
    // Collected as state, so each new banner value recomposes PlansContent.
    val promotionBanner by featureFlags.promotionBannerFlow.collectAsState()

    // The bare {} is positional, so it fills the parameter declared right after leftAccessory.
    PlansContent(
        modifier = modifier.padding(top = Dimens.contentTopPadding),
        promotionBanner = promotionBanner,
        leftAccessory = {
            val visual = Modifier.width(Sizes.logoWidth).height(Sizes.logoHeight)
            val warning = rememberStringResource(logoDescription)
            StyledBox(logo, warning, visual)
        },
        {},
        footer = {
            // Legal links open in a custom tab
            LegalLinks(handleLink = system::launchCustomTab)
        }
    )
}
