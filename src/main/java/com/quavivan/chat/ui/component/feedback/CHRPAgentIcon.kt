/*
 * Shows an agent's icon. When subtitle() returns a value, that value is loaded as an image through
 * Coil's SubcomposeAsyncImage. While the load runs, and after it fails, DefaultAgentImage built
 * from title() is shown instead, and any failure is also logged through AppUtils.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil3.compose.SubcomposeAsyncImage
import com.quavivan.chat.ui.component.agents.DefaultAgentImage
import app.chat.tasks.AppUtils
import app.chat.model.ActionItem
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.agent_icon

@Composable
fun CHRPAgentIcon(
    modifier: Modifier = Modifier,
    agent: ActionItem
) {
    val contentDescription = stringResource(Res.string.agent_icon)

    // A null subtitle skips the async load entirely and draws the default image straight away, so
    // there is nothing to log.
    if (agent.subtitle() != null) {
        SubcomposeAsyncImage(
            model = agent.subtitle(),
            contentDescription = contentDescription,
            modifier = modifier,
            loading = {
                DefaultAgentImage(modifier, agent.title())
            },
            error = {
                DefaultAgentImage(modifier, agent.title())
            },
            onError = { error ->
                AppUtils.logLoadError(
                    "Unable to load Agent icon",
                    "CHRPAgentIcon",
                    error.result.throwable
                )
            },
        )
    } else {
        DefaultAgentImage(modifier, agent.title())
    }
}
