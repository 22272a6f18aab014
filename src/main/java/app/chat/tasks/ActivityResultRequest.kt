package app.chat.tasks

/**
 * Sealed, so a when over request kinds is exhaustive without an else branch.
 */
sealed class ActivityResultRequest
