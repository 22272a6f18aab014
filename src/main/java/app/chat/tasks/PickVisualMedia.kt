/*
 * Visual media picker request, answered through the inherited result deferred.
 */
package app.chat.tasks

import com.quavivan.chat.MainActivity

data class PickVisualMedia(
    val context: MainActivity,
    val allowedMimeTypes: String?,
    val maxSelection: Int,
) : ActivityResultRequest()
