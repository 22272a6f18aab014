package com.quavivan.chat.ui.component.feedback

import analytics.Analytics
import com.quavivan.chat.data.model.navigation.Navigation
import events.LearnMoreButtonClick
import kotlinx.serialization.builtins.ListSerializer
import workflow.NestedWorkflowStep
import workflow.WorkflowStep

internal suspend fun openWorkflowStepDetail(
  analytics: Analytics,
  steps: List<NestedWorkflowStep>,
  clearFocusAndNavigate: suspend (Navigation.WorkflowStepDetailScreen) -> Unit,
  step: NestedWorkflowStep,
) {
  analytics.track(LearnMoreButtonClick)
  // Only finished steps with text are kept, and the index below refers to this filtered list.
  val filteredSteps = ArrayList<NestedWorkflowStep>()
  for (s in steps) {
    if (s.done && s.text.isNotEmpty()) filteredSteps.add(s)
  }
  // indexOf returns -1 when step is not among the finished steps with text.
  val index = filteredSteps.indexOf(step)
  val encoded = V8.d_2.d.b(ListSerializer(WorkflowStep.serializer()), filteredSteps)
  clearFocusAndNavigate(Navigation.WorkflowStepDetailScreen(index, encoded))
}
