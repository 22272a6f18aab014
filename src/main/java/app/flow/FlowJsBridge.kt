/*
 * Receives callbacks from the flow's web page through the WebView JavaScript interface and turns
 * them into state changes on the shared EmbeddedBrowserLauncher. The ready, error and success
 * callbacks each move the state forward only from one expected state, report it, and post
 * follow-up work to flow.handler. Interface methods run on a WebView background thread, so
 * listener-side effects happen later, on the handler's thread. Native messages instead start a
 * coroutine through Launcher.
 */
package app.flow

import android.net.Uri
import android.os.Handler
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.lifecycle.X_2
import async.Launcher
import client.SdkClient
import common.CallbackTask
import cookies.CookieParser
import dispatch.MainDispatcherHolder
import jwt.JwtResponseParser
import org.json.JSONException
import sdk.SdkConfig

class FlowJsBridge(val flow: EmbeddedBrowserLauncher) {

    @JavascriptInterface
    fun onReady(@Suppress("UNUSED_PARAMETER") tag: String) {
        val flow = this.flow
        // Only Started may become Ready, so a repeated call while already Ready just reports the
        // unchanged state and posts nothing.
        if (flow.state as FlowState? != FlowState.Started) {
            EmbeddedBrowserLauncher.reportState(flow)
            return
        }
        flow.state = FlowState.Ready
        EmbeddedBrowserLauncher.reportState(flow)
        (flow.handler as Handler).post(CallbackTask(2, flow))
    }

    @JavascriptInterface
    fun onError(
        error: String,
    ) {
        val flow = this.flow
        // Errors are accepted only while Ready; earlier or later ones are reported and dropped.
        if (flow.state as FlowState? != FlowState.Ready) {
            EmbeddedBrowserLauncher.reportState(flow)
            return
        }
        flow.state = FlowState.Failed
        EmbeddedBrowserLauncher.reportState(flow)
        (flow.handler as Handler).post(FlowTask(1, flow, error))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun onSuccess(success: String, url: String) {
        val flow = this.flow
        // This uses the same guard as onError, so success and error exclude each other: whichever
        // arrives first moves the state out of Ready.
        if (flow.state as FlowState? != FlowState.Ready) {
            EmbeddedBrowserLauncher.reportState(flow)
            return
        }
        flow.state = FlowState.Finished
        EmbeddedBrowserLauncher.reportState(flow)
        val jwtServerResponse = JwtResponseParser.parse(success, emptyList())
        val cookie = CookieManager.getInstance().getCookie(url)
        val projectId = ((flow.sdk().client as SdkClient).config as SdkConfig).projectId
        // tokens missing from the response are read from the cookies
        val sessionJwt = jwtServerResponse.sessionJwt
        // A token the response already carried is kept; only a null one is looked up under the DS
        // name for this project's id.
        jwtServerResponse.sessionJwt = sessionJwt ?: CookieParser.findToken(cookie, projectId, "DS")
        val refreshJwt = jwtServerResponse.refreshJwt
        jwtServerResponse.refreshJwt = refreshJwt ?: CookieParser.findToken(cookie, projectId, "DSR")
        (flow.handler as Handler).post(FlowTask(0, flow, jwtServerResponse))
    }

    @JavascriptInterface
    fun native(message: String?, url: String) {
        try {
            Uri.parse(url)
        } catch (e: Exception) {
            // parse failures are ignored
        }
        val flow = this.flow
        // The coroutine starts only when a non-null owner comes back for the web view; otherwise
        // the message is dropped without notice.
        val lifecycleOwner = X_2.f(flow.webView as WebView?)
        if (lifecycleOwner != null) {
            val scope = X_2.h(lifecycleOwner)
            Launcher.launchWithDefaults(scope, MainDispatcherHolder.dispatcher, null, NativeMessageHandler(message, flow, null), 2)
        }
    }
}
