package com.quavivan.browser.store

import com.quavivan.browser.utils.preferences.ReactiveStringPreference

class YouChatReducer(
    baseYouChatUrl: ReactiveStringPreference,
) {
    /**
     * Fixed map built once per instance; appVersion is a literal string.
     */
    val parameters = mapOf(
        "introMessage" to true,
        "appPlatform" to "android",
        "appVersion" to "2.1.2",
        "shouldHideInput" to false,
    )
}
