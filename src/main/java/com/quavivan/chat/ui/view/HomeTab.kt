/*
 * Names two tabs, HOME and HISTORY, serializable through kotlinx.serialization.
 */
package com.quavivan.chat.ui.view

import kotlinx.serialization.Serializable

@Serializable
enum class HomeTab { HOME, HISTORY, }
