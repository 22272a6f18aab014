package com.quavivan.chat

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import app.auth2.DescopeFlowWrapper
import app.chat.tasks.DispatchSupplier
import app.startup.StartupRegistry
import di.diDirect
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Receives the sign-in redirects (OAuth, SSO and flow redirect URLs) and hands each URI to the
 * Descope flow wrapper, then closes so the app below comes back to the front.
 */
class AuthActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, DispatchSupplier(3, this).invoke().toString())
        handleRedirect(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleRedirect(intent)
    }

    private fun handleRedirect(intent: Intent?) {
        val uri = intent?.data
        if (uri != null) {
            // Only the text before '?' is logged, which keeps the code out of the log.
            Log.d(TAG, "AuthActivity handled uri: " + uri.toString().substringBefore('?'))
            val descope = diDirect.instance<DescopeFlowWrapper>(tag = "descope")
            // The process-wide scope, so the exchange outlives this activity.
            StartupRegistry.platform.platform().second.launch {
                descope.handleRedirectUri(uri)
            }
        }
        finish()
    }

    private companion object {
        const val TAG = "AuthActivity"
    }
}
