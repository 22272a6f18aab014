/*
 * Sets out a closed set of three theme choices, each a singleton that pairs a fixed display name
 * with the drawable resource id of its preview image.
 */
package com.quavivan.browser.components.home.onboarding

import com.quavivan.browser.R

sealed interface Theme {

    val name: String
    /**
     * A drawable resource id; each name is a literal string, not a string resource.
     */
    val image: Int

    object Dark : Theme {

        override val name: String
            get() = "Dark"

        override val image: Int
            get() = R.drawable.you_theme_dark
    }

    object Light : Theme {

        override val name: String
            get() = "Light"

        override val image: Int
            get() = R.drawable.you_theme_light
    }

    object System : Theme {

        override val name: String
            get() = "System"

        override val image: Int
            get() = R.drawable.you_theme_system
    }
}
