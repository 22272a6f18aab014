/*
 * Decoded translation reply: detectedLanguage may be absent and becomes null, but translations is
 * required.
 */
package com.quavivan.components.data.dto.translate

import kotlinx.serialization.Serializable

@Serializable
data class TranslationResponse(
    val detectedLanguage: TranslationRequestMetadata? = null,
    val translations: List<Translation>
)
