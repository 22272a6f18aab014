package com.quavivan.components.data.model.enums

/**
 * A translation language: [code] is the language code the translate API sends and returns,
 * [displayName] the name shown in the language pickers. AutoDetect lets the API find the source
 * language.
 */
enum class Language(val code: String, val displayName: String) {
    Arabic("ar", "Arabic"),
    AutoDetect("auto", "Auto Detect"),
    Chinese("zh", "Chinese"),
    Dutch("nl", "Dutch"),
    English("en", "English"),
    French("fr", "French"),
    German("de", "German"),
    Hindi("hi", "Hindi"),
    Italian("it", "Italian"),
    Japanese("ja", "Japanese"),
    Korean("ko", "Korean"),
    Polish("pl", "Polish"),
    Portuguese("pt", "Portuguese"),
    Russian("ru", "Russian"),
    Spanish("es", "Spanish"),
    Turkish("tr", "Turkish"),
    Ukrainian("uk", "Ukrainian");

    companion object {
        // Looks a language up by its code, as the serializers decode it.
        val map: Map<String, Language> = values().associateBy { it.code }
    }
}
