/*
 * Open marker interface for chat actions, unlike the sealed browser action type.
 */
package com.quavivan.browser.store

import mozilla.components.lib.state.Action

interface YouChatAction : Action
