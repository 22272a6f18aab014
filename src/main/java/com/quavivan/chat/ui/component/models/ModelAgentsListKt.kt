/*
 * Shows a header with a close button above a scrolling list of model agents, and marks the agent
 * whose id matches selectedAgent. Tapping a row either hands the agent to onClick and logs an
 * AIModelSelected event, or calls showUpsellModal when a user without a subscription taps a pro
 * agent. The theme and subscription status are observed as state, so the close icon and the tap
 * rule follow their current values. Dismissal is left to the caller through onClose.
 */
package com.quavivan.chat.ui.component.models

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import di.diDirect
import billing.BillingRepository
import com.quavivan.chat.ui.component.agents.titleTextColor
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.getGlobal
import com.quavivan.chat.ui.utils.providers.LocalAnalyticsChatData
import app.resources.Dimens
import analytics.events.AIModelSelected
import app.chat.model.AgentModel
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.ic_close_dark
import resources.ic_close_light
import resources.model_agents_title
import analytics.AnalyticsTracker

@Composable
fun ModelAgentsList(
    selectedAgent: AgentModel,
    modelAgents: List<AgentModel>,
    onClick: (AgentModel) -> Unit,
    showUpsellModal: () -> Unit,
    onClose: () -> Unit
) {
    // remember keeps the tracker from being looked up again from the DI container on each
    // recomposition.
    val analytics: AnalyticsTracker = remember { diDirect.instance() }

    val theme by getGlobal().themeState.collectAsState()

    // When the theme's dark flag flips, the collected theme state recomposes this screen, and the
    // matching close icon is loaded.
    val closeImage = painterResource(
        when (theme.isDark) {
            true -> Res.drawable.ic_close_dark
            false -> Res.drawable.ic_close_light
        }
    )

    val billingRepository: BillingRepository = remember { diDirect.instance() }
    // Collected as state, so rows recompose and click handlers see the current subscription
    // status when billing changes; a user without a subscription counts as freemium.
    val isSubscribed by billingRepository.isSubscribed.collectAsState()
    val userIsFreemium = !isSubscribed

    Column(modifier = Modifier.fillMaxWidth()) {
        // A Spacer has no content, so padding on every side gives a gap twice
        // Dimens.sectionSpacing in each direction.
        Spacer(modifier = Modifier.padding(Dimens.sectionSpacing))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.headerVerticalPadding, horizontal = Dimens.headerHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.model_agents_title),
                style = getTheme().oldType.body1,
                fontWeight = FontWeight.Bold,
                color = titleTextColor()
            )

            // Close button
            IconButton(onClick = onClose, modifier = Modifier.size(30.dp)) {
                Image(painter = closeImage, contentDescription = null)
            }
        }

        Spacer(modifier = Modifier.padding(Dimens.sectionSpacing))

        // The composition local is read here, in composable scope, because the click lambdas below
        // run outside composition and can only use a captured value.
        val analyticsChatData = LocalAnalyticsChatData.current

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Selection is matched by id, not by object identity, so a copy of the selected agent
            // with the same id is still shown as selected.
            items(modelAgents) { modelAgent ->
                val isSelected = modelAgent.id == selectedAgent.id
                ModelAgent(
                    modelAgent,
                    {
                        // Freemium users are offered an upgrade instead of selecting a pro model
                        if (userIsFreemium && modelAgent.isPro) {
                            showUpsellModal()
                        } else {
                            onClick(modelAgent)
                            // The event is logged after onClick and only on this branch, so taps
                            // that open the upsell are never counted as selections.
                            analytics.track(AIModelSelected(analyticsChatData))
                        }
                    },
                    isSelected
                )
            }
        }
    }
}
