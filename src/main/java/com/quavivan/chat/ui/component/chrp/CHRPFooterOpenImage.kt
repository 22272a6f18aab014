/*
 * Puts the image into ChatService.imageContents under its name, then navigates to an image view
 * screen that carries only that name.
 */
package com.quavivan.chat.ui.component.chrp

import app.named.Named
import com.quavivan.chat.data.model.navigation.Navigation
import conversation.ChatService

internal suspend fun openImageViewer(
    image: Named,
    clearFocusAndNavigate: suspend (Navigation.ImageViewScreen) -> Unit
) {
    // Stored before navigating because the screen gets just the name; an image with the same name
    // replaces the earlier entry.
    ChatService.imageContents[image.name] = image
    val screen = Navigation.ImageViewScreen(image.name)
    clearFocusAndNavigate(screen)
}
