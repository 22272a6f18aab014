/*
 * Photo capture request carrying a Uri, answered through the inherited result.
 */
package app.chat.tasks

import android.net.Uri

data class TakePhoto(val uri: Uri) : ActivityResultRequest()
