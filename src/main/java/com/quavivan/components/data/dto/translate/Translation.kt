/*
 * Serializable translated text paired with its language, which is written under the JSON key "to"
 * through LanguageSerializer.
 */
package com.quavivan.components.data.dto.translate

import com.quavivan.components.data.model.enums.Language
import com.quavivan.components.utils.serializers.LanguageSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Translation(
    val text: String,
    @SerialName("to")
    @Serializable(LanguageSerializer::class)
    val language: Language,
)
