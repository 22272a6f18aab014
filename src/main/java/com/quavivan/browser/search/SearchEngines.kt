/*
 * Holds shared search constants: query parameter keys, the browsing modes an engine can be offered
 * in, and groups of engine ids.
 */
package com.quavivan.browser.search

object SearchEngines {
    enum class RuntimeQueryParameters(val key: String) {
        DefaultBrowser("defaultBrowser"),
    }

    // Browsing modes in which a search engine is offered
    enum class Availability {
        OnlyNormal,
        OnlyPrivate,
        Always,
    }

    val YouSearchIds = arrayOf("quavivan.com personal") +
        arrayOf("quavivan.com private") +
        arrayOf("quavivan.com personal widget")

    val YouChatIds = arrayOf("quavivan.com chat") +
        arrayOf("quavivan.com chat private")

    /**
     * Chat ids come first, then the three search ids, five in all.
     */
    val YouIds = YouChatIds + YouSearchIds

    val default = YouDefaultSearchEngine.Google
}
