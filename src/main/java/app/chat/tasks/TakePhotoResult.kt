package app.chat.tasks

/** What a TakePhoto request gives back: whether the camera reported a photo taken. */
data class TakePhotoResult(val success: Boolean)
