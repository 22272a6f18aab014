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

    /**
     * No chat action changes the state yet, so the state passes through.
     */
    fun reduce(state: YouChatState, action: YouChatAction): YouChatState = state
}
