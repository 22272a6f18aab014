package app.chat.tasks

import kotlinx.coroutines.CompletableDeferred

/**
 * Sealed, so a when over request kinds is exhaustive without an else branch.
 */
sealed class ActivityResultRequest {
    /** Completed with the launch result once the picker, camera or permission dialog answers. */
    val result: CompletableDeferred<Any> = CompletableDeferred()
}
