/*
 * Opens the step-detail screen for a tapped agent step. It logs an analytics event and keeps only
 * steps that are done and have text. It then passes the tapped step's index in that list, with the
 * list encoded as JSON, to the navigation callback.
 */
package com.quavivan.chat.ui.component.feedback

import actions.ActionHandler
import com.quavivan.chat.data.model.navigation.Navigation
import analytics.events.OpenStepPanelEvent
import kotlinx.serialization.builtins.ListSerializer
import app.chat.model.AgentToken
import kotlinx.serialization.json.Json

internal suspend fun openWorkflowStepDetail(
  analytics: ActionHandler,
  steps: List<AgentToken>,
  clearFocusAndNavigate: suspend (Navigation.WorkflowStepDetailScreen) -> Unit,
  step: AgentToken,
) {
  analytics.track(OpenStepPanelEvent.INSTANCE)
  val filteredSteps = ArrayList<AgentToken>()
  for (s in steps) {
    if (s.done && s.text.isNotEmpty()) filteredSteps.add(s)
  }
  // Gives -1 when step is not among the kept steps, for example a step that is not done yet.
  val index = filteredSteps.indexOf(step)
  val encoded = Json.encodeToString(ListSerializer(AgentToken.serializer()), filteredSteps)
  clearFocusAndNavigate(Navigation.WorkflowStepDetailScreen(index, encoded))
}
