/*
 * Stores the image in the shared ChatService map under its name, then navigates to the image view
 * screen, which is given only that name.
 */
package com.quavivan.chat.ui.view

import conversation.ChatService
import app.named.Named
import com.quavivan.chat.data.model.navigation.Navigation

class ImageClickAction(
    private val image: Named,
    private val clearFocusAndNavigate: suspend (Navigation.ActionOrDestination) -> Unit
) {
    suspend fun execute() {
        // Placed before navigating, since the destination receives only the name; an entry with
        // the same name is overwritten.
        ChatService.imageContents[image.name] = image
        clearFocusAndNavigate(Navigation.ImageViewScreen(image.name))
    }
}
