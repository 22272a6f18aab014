package com.quavivan.browser.components.home.apps

import com.quavivan.components.data.model.enums.Language

/** Converts a target [Language] to its display name string. */
internal val ToLanguageLabel: (Language) -> Any = { it.displayName }
