/*
 * Shows a site's favicon, fetched by domain from Google's favicon service, and falls back to
 * DefaultFavicon while loading, on failure, or when no URL is given.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import coil3.compose.SubcomposeAsyncImage
import org.jetbrains.compose.resources.stringResource
import app.chat.tasks.AppUtils.logLoadError
import app.resources.strings.LocaleState

private const val FAVICON_REQUESTED_PX_SIZE = 128

@Composable
fun Favicon(modifier: Modifier = Modifier, url: String?, method: String) {
    if (url != null) {
        val domain =
            remember(url) {
                val urlWithoutPrefix = url.substringAfter("://", url)
                val domain = urlWithoutPrefix.substringBefore("/")

                "https://www.google.com/s2/favicons?domain=$domain&sz=$FAVICON_REQUESTED_PX_SIZE"
            }

        val contentDescription = stringResource(LocaleState.faviconContentDescription.value)
        // Load errors are logged with the caller-supplied method string, and the error slot then
        // shows the fallback icon.
        SubcomposeAsyncImage(
            model = domain,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { DefaultFavicon() },
            error = { DefaultFavicon() },
            onError = { error ->
                logLoadError("Unable to render site card favicon!", method, error.result.throwable)
            },
        )
    } else {
        DefaultFavicon(modifier)
    }
}
