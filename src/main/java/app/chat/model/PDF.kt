/*
 * Wraps PDF data as a serializable chat event carrying one required payload.
 */
package app.chat.model

import kotlinx.serialization.Serializable

@Serializable
data class PDF(val data: PDFData) : ChatEvent
