/*
 * Checks that an in-app message button, holding a label, the primer's allow action and a theme,
 * comes back equal after being encoded to JSON and decoded again through its generated serializer.
 */
package com.quavivan.chat.ui.component.inappmessage

import inappmessage.ButtonTheme
import inappmessage.InAppMessageButtonContent
import inappmessage.NotificationPrimerAllowAction
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** The in-app message buttons through their serializer. */
class InAppMessageButtonSerializerTest {
    @Test
    fun aButtonWithItsActionRoundTrips() {
        val button = InAppMessageButtonContent("Allow", NotificationPrimerAllowAction.INSTANCE, ButtonTheme.Brand)
        val serializer = InAppMessageButtonContent.serializer()
        // Both directions use the default Json configuration.
        assertEquals(button, Json.decodeFromString(serializer, Json.encodeToString(serializer, button)))
    }
}
