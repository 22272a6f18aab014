package com.quavivan.browser.components.home.apps

import com.quavivan.components.data.model.enums.Language

/** Converts a [Language] to its display name string. */
internal val FromLanguageLabel: (Language) -> Any = { it.displayName }
