/*
 * Content holding an InAppMessage2 and its pages, encoded through DefaultUISerializer.
 */
package inappmessage

import kotlinx.serialization.Serializable

@Serializable(with = DefaultUISerializer::class)
data class DefaultUI(
    override val message: InAppMessage2,
    val pages: List<InAppMessage>,
) : InAppMessageContent
