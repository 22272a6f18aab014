/*
 * Content holding only an InAppMessage2, encoded through SignInSerializer.
 */
package inappmessage

import kotlinx.serialization.Serializable

@Serializable(with = SignInSerializer::class)
data class SignIn(override val message: InAppMessage2) : InAppMessageContent
