/*
 * Builds a plans screen by giving PlansContent a logo that matches the theme as its header, an
 * empty sub-header, the promotion banner from feature flags and legal links as its footer. The
 * theme comes from the state exposed by getGlobal(). The repository and the flags are pulled from
 * the Kodein container once per composition through remember.
 */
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
import androidx.compose.foundation.Image
import di.diDirect
import app.resources.Dimens
import dimens.Sizes
import app.featureflags.FeatureFlags
import drawables.SharedDrawables
import org.kodein.di.instance
import repository.ChatRepository
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import strings.logoDescription

@Composable
fun GetYouProView(modifier: Modifier = Modifier) {
    // Kept across recompositions, and only its openCustomTab is used, as the handler for the
    // footer's links.
    val system = remember { diDirect.instance<ChatRepository>() }
    val viewModel = getGlobal()
    val theme by viewModel.themeState.collectAsState()
    // Keyed on theme, so the drawable is chosen again only when the theme changes.
    val logoToken = remember(theme) {
        if (theme.isLight) SharedDrawables.logoForLightTheme()
        else SharedDrawables.logoForDarkTheme()
    }
    val logo = painterResource(logoToken)
    val featureFlags = remember { diDirect.instance<FeatureFlags>() }
    // Null until the flow first emits, so PlansContent first gets null as bannerData.
    val promotionBanner by featureFlags.promotionBannerFlow.collectAsState(null)

    PlansContent(
        modifier = modifier.padding(top = Dimens.contentTopPadding),
        bannerData = promotionBanner,
        header = {
            val visual = Modifier.width(Sizes.logoWidth).height(Sizes.logoHeight)
            val warning = stringResource(logoDescription)
            Image(logo, warning, visual)
        },
        subHeader = {},
        footer = {
            // Legal links open in a custom tab
            LegalLinks(onOpen = system::openCustomTab)
        }
    )
}
