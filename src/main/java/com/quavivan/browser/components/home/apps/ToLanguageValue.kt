package com.quavivan.browser.components.home.apps

import com.quavivan.components.data.model.enums.Language

/** Returns the target [Language] as the value itself. */
internal val ToLanguageValue: (Language) -> Any = { it }
