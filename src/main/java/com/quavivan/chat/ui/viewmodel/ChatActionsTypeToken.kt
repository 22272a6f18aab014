@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package com.quavivan.chat.ui.viewmodel

import app.events.ChatActions
import org.kodein.type.TypeReference

/** Type token used to resolve [ChatActions] from the DI container. */
class ChatActionsTypeToken : TypeReference<ChatActions>()
