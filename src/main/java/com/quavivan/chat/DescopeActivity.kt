package com.quavivan.chat

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.bridge.FocusActionFunction
import com.quavivan.chat.ui.component.auth.DescopeAuthViewContent
import com.quavivan.chat.ui.theme.YouAppTheme

/**
 * Shows the Descope sign-in flow full screen; opened instead of the login sheet when the
 * DescopeFlows flag is on. It closes itself once the user is logged in or closes the flow.
 */
class DescopeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kind 3 is this activity's finish().
        val finish = FocusActionFunction(3, this)
        setContent {
            YouAppTheme {
                DescopeAuthViewContent(
                    showClose = true,
                    onClose = {},
                    onFinished = { finish() },
                )
            }
        }
    }
}
