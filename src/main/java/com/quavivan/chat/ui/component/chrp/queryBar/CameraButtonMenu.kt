/*
 * Draws the query bar's camera icon and attaches the dropdown of attachment actions to it, all
 * driven by one caller-owned expanded state. The icon tint reads that state, QueryBarMenu writes
 * back whatever onExpandedChange reports, and the items built by CameraButtonMenuContent set it to
 * false after running their action. The press flag also comes from the caller, because nothing in
 * this class handles clicks itself.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import dimens.Sizes
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_camera
import resources.ic_camera_off

/** Camera icon of the query bar together with its attachment menu. */
internal class CameraButtonMenu(
    private val noImages: Boolean,
    private val expanded: MutableState<Boolean>,
    private val takePhoto: () -> Unit,
    private val openPhotoPicker: () -> Unit,
    private val openFilePicker: () -> Unit,
    private val takePhotoText: String,
    private val selectImageText: String,
    private val selectFileText: String
) {

    @Composable
    operator fun invoke(isPressed: Boolean) {
        // noImages only swaps the drawable for the crossed-out camera. The menu below still offers
        // all three actions.
        val painter = if (noImages) {
            painterResource(Res.drawable.ic_camera_off)
        } else {
            painterResource(Res.drawable.ic_camera)
        }

        // The box takes the button size and centres the smaller icon inside it, so the icon lines
        // up with the other query bar buttons.
        Box(modifier = Modifier.size(Sizes.button)) {
            // Highlighted while pressed or while the menu is open
            val color = if (!isPressed && !expanded.value) {
                getTheme().colors.foreground1
            } else {
                getTheme().colors.brand
            }

            Image(
                painter = painter,
                contentDescription = "Camera",
                modifier = Modifier.size(Sizes.icon).align(Alignment.Center),
                colorFilter = ColorFilter.tint(color)
            )
        }

        // The state's current value is passed in, and changes come back through the callback, so
        // expanded stays the single source of truth for both the tint and the menu.
        QueryBarMenu(
            expanded = expanded.value,
            offset = Sizes.menuOffset,
            onExpandedChange = { expanded.value = it }
        ) {
            // A fresh content object is built and invoked at once on each composition. Its
            // arguments are positional, and all three labels are plain Strings. Reordering them
            // would mislabel items without any compile error.
            CameraButtonMenuContent(
                takePhoto,
                openPhotoPicker,
                openFilePicker,
                takePhotoText,
                expanded,
                selectImageText,
                selectFileText
            )()
        }
    }
}
