/*
 * Predicate that is true only for the auto-detect language.
 */
package com.quavivan.browser.components.home.apps

import com.quavivan.components.data.model.enums.Language

internal object IsAutoDetect : (Language) -> Boolean {
    override fun invoke(language: Language) = language == Language.AutoDetect
}
