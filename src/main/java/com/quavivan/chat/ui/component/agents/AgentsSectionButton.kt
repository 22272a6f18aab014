/*
 * Pairs a button label with the callback to run when it is tapped.
 */
package com.quavivan.chat.ui.component.agents

data class AgentsSectionButton(
  val text: String,
  val action: () -> Unit,
)
