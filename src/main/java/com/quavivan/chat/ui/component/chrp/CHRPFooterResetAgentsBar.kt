/*
 * Sends one Unit reset signal, suspending while the channel cannot take it.
 */
package com.quavivan.chat.ui.component.chrp

private suspend fun resetAgentsBar(agentsBarResetEvents: kotlinx.coroutines.channels.SendChannel<Unit>) {
    agentsBarResetEvents.send(Unit)
}
