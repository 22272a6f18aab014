/*
 * Shows the plans screen with the app logo as header, an empty sub-header and, as footer, a
 * disclaimer in which the phrase "Smart Agent" can be tapped. The promotion banner comes from a
 * feature-flag flow and is handed to PlansContent as it emits, starting from null. A tap on the
 * phrase switches the chat controller to the Smart agent mode and then asks the navigator to close
 * the sheet, in that order.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.featureflags.FeatureFlags
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.component.plans.PlansContent
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import conversation.ChatController
import conversation.selectChatMode
import di.diDirect
import dimens.Spacing
import app.chat.model.AgentMode
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.logo
import androidx.compose.foundation.Image
import org.jetbrains.compose.resources.painterResource
import resources.freemium_disclaimer

/**
 * [PlansContent] with a disclaimer that switches the chat to Smart Agent.
 */
@Composable fun FreemiumView(
    modifier: Modifier = Modifier
) {
    // The navigator is read from the composition local and captured by the click handler, which is
    // why it is one of that handler's remember keys.
    val navigator = LocalYouNavigator.current

    // Like the flags below, the controller is taken from the DI container once, on first
    // composition.
    val chat = remember { diDirect.instance<ChatController>() }

    val flags = remember { diDirect.instance<FeatureFlags>() }

    // The plans content recomposes whenever the promotion banner emits a new value.
    val promo by flags.promotionBannerFlow.collectAsState(null)

    // The top padding is chained after the caller's modifier, so it is applied inside whatever the
    // caller set.
    PlansContent(
        modifier = modifier.padding(top = Spacing.contentTop),
        bannerData = promo,
        header = { Image(painterResource(Res.drawable.logo), null) },
        subHeader = {  },
        footer = {
            val termsAndCondition = stringResource(Res.string.freemium_disclaimer)

            val annotated = buildAnnotatedString {
                append(termsAndCondition)

                // The range covers the phrase: end is its index plus 11, the length of "Smart
                // Agent". For a disclaimer reading "Switch to Smart Agent", indexOf gives 10, so
                // the annotated range is 10 until 21.
                addStringAnnotation(
                    tag = "Clickable",
                    annotation = "Smart Agent",
                    start = termsAndCondition.indexOf("Smart Agent"),
                    end = termsAndCondition.indexOf("Smart Agent") + 11
                )
            }

            Spacer(Modifier.height(Spacing.itemGap))

            ClickableText(
                text = annotated,
                modifier = Modifier.fillMaxWidth(),
                style = getTheme().oldType.body8.copy(
                    color = getTheme().oldColors.uiSecondary,
                    textAlign = TextAlign.Center
                ),
                onClick = remember(annotated, chat, navigator) {
                    { offset ->
                        val tapped = annotated.getStringAnnotations(
                            tag = "Clickable",
                            start = offset,
                            end = offset
                        ).firstOrNull()

                        // Tapping "Smart Agent" selects that mode and closes the sheet
                        if (tapped != null && tapped.item == "Smart Agent") {
                            // Querying at a single offset (start = end = offset) returns only
                            // annotations covering the tapped character, so a tap outside the
                            // phrase does nothing.
                            selectChatMode(chat, AgentMode.Smart)
                            // The sheet closes only after the mode has been set, so the chat shows
                            // Smart mode when it is revealed.
                            navigator.navigate(Navigation.CloseSheet)
                        }
                    }
                }
            )
        }
    )
}
