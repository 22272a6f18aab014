package app.chat.tasks

/** Plain text handed to the device, such as what is copied to the clipboard. */
data class Text(val text: String)
