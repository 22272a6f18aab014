// Stand-in for Mozilla Android Components feature-app-links (mozilla.components.feature.app.links): finding an installed app that opens a URL, and opening it.
package mozilla.components.feature.app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

// The app intent for a URL, when some other installed app opens it.
data class AppLinkRedirect(val appIntent: Intent?) {
    fun hasExternalApp(): Boolean = appIntent != null
}

class AppLinksUseCases(private val context: Context) {

    // Looks for an activity outside this app that handles [url] as a browsable link.
    class GetAppLinkRedirect internal constructor(private val context: Context) {
        operator fun invoke(url: String): AppLinkRedirect {
            val uri = Uri.parse(url)
            if (uri.scheme == null) return AppLinkRedirect(null)
            val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
            val handler = context.packageManager.queryIntentActivities(intent, 0)
                .firstOrNull { it.activityInfo.packageName != context.packageName }
                ?: return AppLinkRedirect(null)
            intent.setPackage(handler.activityInfo.packageName)
            return AppLinkRedirect(intent)
        }
    }

    class OpenAppLinkOneTimeUseCase internal constructor(private val context: Context) {
        operator fun invoke(appIntent: Intent?) {
            appIntent ?: return
            try {
                context.startActivity(appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // The app went away since it was looked up: nothing opens.
            }
        }
    }

    val appLinkRedirect by lazy { GetAppLinkRedirect(context) }
    val openAppLink by lazy { OpenAppLinkOneTimeUseCase(context) }
}
