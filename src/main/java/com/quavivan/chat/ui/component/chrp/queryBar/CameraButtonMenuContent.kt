/*
 * Lists the take-photo, pick-image and pick-file entries of the camera menu in that order, with a
 * divider between neighbours and none after the last. Each click calls its callback first and then
 * writes false into the shared expanded state, which closes the menu that CameraButtonMenu opened.
 * Each label doubles as its icon's content description.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.ic_select_file
import resources.ic_select_image
import resources.ic_take_photo

/** Items of the camera button's menu; each one runs its action and then closes the menu. */
internal class CameraButtonMenuContent(
    private val takePhoto: () -> Unit,
    private val openPhotoPicker: () -> Unit,
    private val openFilePicker: () -> Unit,
    private val takePhotoText: String,
    private val expanded: MutableState<Boolean>,
    private val selectImageText: String,
    private val selectFileText: String
) {
    @Composable
    operator fun invoke() {
        // The close step sits after the action, so the callback starts while the menu is still
        // marked open.
        DropdownMenuItem(
            text = { Text(takePhotoText) },
            onClick = {
                takePhoto()
                expanded.value = false
            },
            leadingIcon = {
                Icon(painterResource(Res.drawable.ic_take_photo), contentDescription = takePhotoText)
            }
        )
        // Dividers go only between items, so two dividers separate the three entries.
        QueryBarMenuDivider()

        DropdownMenuItem(
            text = { Text(selectImageText) },
            onClick = {
                openPhotoPicker()
                expanded.value = false
            },
            leadingIcon = {
                Icon(painterResource(Res.drawable.ic_select_image), contentDescription = selectImageText)
            }
        )
        QueryBarMenuDivider()

        // The last entry has no trailing divider.
        DropdownMenuItem(
            text = { Text(selectFileText) },
            onClick = {
                openFilePicker()
                expanded.value = false
            },
            leadingIcon = {
                Icon(painterResource(Res.drawable.ic_select_file), contentDescription = selectFileText)
            }
        )
    }
}
