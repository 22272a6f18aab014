package com.quavivan.chat.ui.component.chrp

/**
 * Unit is sent as a bare signal; the event carries no payload.
 */
private suspend fun resetAgentsBar(agentsBarResetEvents: x8.l_2) {
    agentsBarResetEvents.l(Unit)
}
