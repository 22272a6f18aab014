package com.quavivan.browser.components.home.apps

import com.quavivan.components.data.model.enums.Language

/** Returns the [Language] as the value itself. */
internal val FromLanguageValue: (Language) -> Any = { it }
