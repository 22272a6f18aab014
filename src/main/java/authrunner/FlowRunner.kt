package authrunner

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.browser.customtabs.CustomTabsIntent
import authflow.FlowController
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

/**
 * Runs one authentication flow in a custom tab: the flow page gets the redirect URLs and the
 * SHA-256 challenge of a verifier kept here for the code exchange.
 */
class FlowRunner(
    val flow: FlowController,
    val flowUrl: String,
    val deepLinkUrl: String,
    val backupCustomScheme: String,
) {
    val codeVerifier: String = encode(ByteArray(32).also { SecureRandom().nextBytes(it) })

    @Throws(NoSuchAlgorithmException::class)
    fun start(context: Context) {
        val challenge = encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray()))
        val uri = Uri.parse(flowUrl).buildUpon()
            .appendQueryParameter("ra-callback", deepLinkUrl)
            .appendQueryParameter("ra-backup-callback", backupCustomScheme)
            .appendQueryParameter("ra-challenge", challenge)
            .appendQueryParameter("ra-initiator", "android")
            .build()
        CustomTabsIntent.Builder().build().launchUrl(context, uri)
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
}
