/*
 * Loads a profile picture from a URL with Coil's SubcomposeAsyncImage. It falls back to
 * DefaultProfilePicture when the URL is null, while loading, and after a failed load. Failures are
 * logged together with the caller-supplied method string.
 */
package com.quavivan.chat.ui.component.user

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import auth.User
import org.jetbrains.compose.resources.stringResource
import resources.REPRESENTATIVE
import resources.profilePicture
import app.chat.tasks.AppUtils

@Composable
fun ProfilePicture(
  modifier: Modifier = Modifier,
  url: String?,
  method: String,
  representativeUser: User? = null
) {
  if (url != null) {
    val representative = stringResource(REPRESENTATIVE.profilePicture)

    // The remember call is keyed on method, so the handler is rebuilt only when method changes and
    // keeps the same instance across other recompositions; it logs the throwable carried by the
    // error result.
    val actionHandler: (AsyncImagePainter.State.Error) -> Unit =
      remember(method) {
        { error ->
          AppUtils.logLoadError("Unable to load user profile picture!", method, error.result.throwable)
        }
      }

    // The loading and error slots draw the same fallback as the null-URL branch, so the avatar
    // stays the same until the image arrives and also when loading fails.
    SubcomposeAsyncImage(
      model = url,
      contentDescription = representative,
      modifier = modifier,
      loading = {
        DefaultProfilePicture(modifier = modifier, user = representativeUser)
      },
      error = {
        DefaultProfilePicture(modifier = modifier, user = representativeUser)
      },
      onError = actionHandler
    )
  } else {
    DefaultProfilePicture(modifier = modifier, user = representativeUser)
  }
}
