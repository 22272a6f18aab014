/*
 * Shows two modal bottom-sheet dialogs for chat actions: one confirms deleting a chat, the other
 * edits a chat's title. Each stacks a title, a body framed by the shared ModalDivider spacing, and
 * a right-aligned row with a cancel and a confirm button. The caller decides when a sheet is shown
 * and hears back only through the onConfirm and onDismiss callbacks. Colors come from
 * getTheme().oldColors and all text from LocaleState string resources.
 */
package com.quavivan.chat.ui.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.strings.LocaleState
import com.quavivan.chat.ui.theme.getTheme
import shape.CornerShapes
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import org.jetbrains.compose.resources.stringResource

/**
 * Pressing Delete calls only onConfirm and never onDismiss, so the sheet stays on screen until the
 * caller stops composing this dialog after handling the deletion.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatDeleteDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // ModalBottomSheet raises onDismissRequest when the user swipes the sheet down, taps the scrim
    // or presses back. All three cases reach the same onDismiss as the Cancel button.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
    ) {
        Surface(
            color = getTheme().oldColors.backgroundBottomSheet,
            shape = CornerShapes.uniform(16f)
        ) {
            Column(Modifier.padding(vertical = 16.dp)) {
                Text(
                    text = stringResource(LocaleState.deleteChatTitle.value),
                    color = getTheme().oldColors.uiPrimary,
                    modifier = Modifier.padding(start = 24.dp),
                    style = MaterialTheme.typography.titleLarge
                )
                ModalDivider()
                Text(
                    text = stringResource(LocaleState.deleteChatMessage.value),
                    color = getTheme().oldColors.uiPrimary,
                    modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
                )
                ModalDivider()
                // Alignment.End pushes the button pair to the right edge of the Column, and the
                // 16dp end padding keeps the last button off that edge.
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                ) {
                    Button(
                        onClick = { onDismiss() },
                        shape = CornerShapes.uniform(8f),
                        colors = ButtonDefaults.buttonColors(containerColor = getTheme().oldColors.grayscalePrimary),
                        modifier = Modifier.padding(end = 8.dp),
                        content = { Text(stringResource(LocaleState.cancel.value)) }
                    )
                    // Cancel's 8dp end padding plus this button's 8dp start padding leaves a 16dp
                    // gap between the two buttons.
                    Button(
                        onClick = { onConfirm() },
                        shape = CornerShapes.uniform(8f),
                        colors = ButtonDefaults.buttonColors(containerColor = getTheme().oldColors.accent),
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                        content = { Text(stringResource(LocaleState.delete.value)) }
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatRenameDialog(
    currentTitle: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // remember has no key, so the field is seeded from currentTitle only on first composition. If
    // currentTitle changes while the sheet is open, the user's edits stay and the new title is
    // ignored.
    var text by remember { mutableStateOf(currentTitle) }

    ModalBottomSheet(
        onDismissRequest = onDismiss
    ) {
        Surface(
            color = getTheme().oldColors.backgroundBottomSheet,
            shape = CornerShapes.uniform(16f)
        ) {
            Column(
                Modifier
                    .padding(vertical = 16.dp)
                    .background(getTheme().oldColors.backgroundBottomSheet)
            ) {
                Text(
                    text = stringResource(LocaleState.renameChatTitle.value),
                    color = getTheme().oldColors.uiPrimary,
                    modifier = Modifier.padding(start = 24.dp),
                    style = MaterialTheme.typography.titleLarge
                )
                ModalDivider()
                // Padding comes last in the modifier chain, so the border and white fill cover the
                // full 48dp box. The text sits inside it, 16dp from each side and 12dp from top
                // and bottom, which leaves 24dp for a single line.
                BasicTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .border(1.dp, getTheme().oldColors.uiTertiary, CornerShapes.uniform(8f))
                        .background(Color.White)
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    textStyle = TextStyle(textAlign = TextAlign.Start)
                )
                ModalDivider()

                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = 16.dp)
                ) {
                    Button(
                        onClick = { onDismiss() },
                        shape =  CornerShapes.uniform(8f),
                        colors =  ButtonDefaults.buttonColors(containerColor = getTheme().oldColors.grayscalePrimary),
                        modifier = Modifier.padding(end = 8.dp),
                        content = { Text(stringResource(LocaleState.cancel.value)) }
                    )

                    // Only all-whitespace input disables the button; for example, "   " disables
                    // it. onConfirm gets the raw text without trimming, so "  Team " arrives with
                    // its spaces.
                    Button(
                        onClick = { onConfirm(text) },
                        enabled = text.isNotBlank(),
                        shape =  CornerShapes.uniform(8f),
                        colors =  ButtonDefaults.buttonColors(
                            containerColor = getTheme().oldColors.accent,
                            disabledContainerColor = getTheme().oldColors.backgroundBottomSheet
                        ),
                        modifier = Modifier.padding(end = 8.dp),
                        content = {
                            Text(
                                text = stringResource(LocaleState.renameChatConfirm.value),
                                color = if (text.isNotBlank()) {
                                    // The label color follows the same isNotBlank test as enabled:
                                    // white on the accent color when enabled.
                                    Color.White
                                } else {
                                    // When disabled, the container takes the sheet background and
                                    // the label goes uiTertiary, so the button blends into the
                                    // sheet.
                                    getTheme().oldColors.uiTertiary
                                }
                                )
                        })
                }
            }
        }
    }
}

/**
 * Each call adds 8dp spacer + 8dp padding + 0.3dp line + 8dp padding + 8dp spacer = 32.3dp of
 * vertical space between sections.
 */
@Composable
private fun ModalDivider() {
    Spacer(Modifier.height(8.dp))
    HorizontalDivider(
        Modifier.padding(vertical = 8.dp),
        thickness = 0.3.dp,
        color = getTheme().oldColors.uiTertiary,
    )
    Spacer(Modifier.height(8.dp))
}
