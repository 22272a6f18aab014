/*
 * Chat event holding an error text and an appGenerated flag.
 */
package app.chat.model

data class ErrorMessage(
    val message: String,
    val appGenerated: Boolean,
) : ChatEvent
