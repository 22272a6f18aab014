/*
 * Chat state holding a single URL, which starts at about:blank when no argument is given.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.State

data class YouChatState(
    val currentUrl: String = "about:blank",
) : State
