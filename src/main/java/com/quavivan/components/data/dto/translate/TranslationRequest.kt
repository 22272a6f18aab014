/*
 * Serializable body for a translation request: the text, the target language under "to" and an
 * optional source language under "from".
 */
package com.quavivan.components.data.dto.translate

import com.quavivan.components.data.model.enums.Language
import com.quavivan.components.utils.serializers.LanguageSerializer
import com.quavivan.components.utils.serializers.NullableLanguageSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TranslationRequest(
    val text: String,
    @SerialName("to")
    @Serializable(LanguageSerializer::class)
    val outputLanguage: Language,
    @SerialName("from")
    @Serializable(NullableLanguageSerializer::class)
    val inputLanguage: Language? = null,
)
