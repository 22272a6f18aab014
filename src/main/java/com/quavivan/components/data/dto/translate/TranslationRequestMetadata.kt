/*
 * Serializable pairing of a language with a float score; the language goes through
 * LanguageSerializer under its own property name.
 */
package com.quavivan.components.data.dto.translate

import com.quavivan.components.data.model.enums.Language
import com.quavivan.components.utils.serializers.LanguageSerializer

import kotlinx.serialization.Serializable

@Serializable
data class TranslationRequestMetadata(
    @Serializable(LanguageSerializer::class)
    val language: Language,
    val score: Float,
)
