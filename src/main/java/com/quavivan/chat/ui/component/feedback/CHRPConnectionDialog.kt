/*
 * Shows a modal dialog with a fixed title, a description and a single OK button. The OK click and
 * the Dialog's own dismiss requests, such as a back press or a tap outside, both call onDismiss.
 * The caller therefore owns the visibility state and must stop composing this function to close
 * the dialog. All colors and text styles come from the theme's oldColors and oldType sets.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.window.Dialog
import com.quavivan.chat.ui.theme.getTheme
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import app.resources.ColorToken
import app.resources.Dimens
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.chrp_connection_description
import resources.chrp_connection_title
import resources.ok

@Composable
fun CHRPConnectionDialog(
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The Surface and the inner Column both use backgroundBottomSheet. This keeps the padding
        // ring and the content area one solid color; changing only one of them would show a
        // visible band.
        val bgColor = getTheme().oldColors.backgroundBottomSheet

        Surface(
            shape = RoundedCornerShape(ColorToken.dialogCorner),
            color = bgColor,
        ) {
            Column(modifier = Modifier
                .padding(Dimens.dialogPadding)
                .background(
                    getTheme().oldColors.backgroundBottomSheet,
                    RectangleShape
                )
            ) {
                // title
                Text(
                    text = stringResource(Res.string.chrp_connection_title),
                    color = getTheme().oldColors.uiPrimary,
                    style = getTheme().oldType.title2
                )

                // This Spacer has no explicit size, so it takes its size from padding alone.
                // Dimens.spacing on every side makes it twice that spacing tall, which sets the
                // gap between the title and the description.
                Spacer(Modifier.padding(Dimens.spacing))

                // description
                Text(
                    text = stringResource(Res.string.chrp_connection_description),
                    color = getTheme().oldColors.uiPrimary,
                    style = getTheme().oldType.body12
                )

                Spacer(Modifier.padding(Dimens.spacing))

                // Filling the width with End arrangement pushes the button to the right edge,
                // inset by buttonEndPadding.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The OK button calls the same onDismiss as the Dialog, so both ways of
                    // closing behave alike.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.padding(end = Dimens.buttonEndPadding),
                        shape = RoundedCornerShape(ColorToken.buttonCorner),
                        colors = ButtonDefaults.buttonColors(getTheme().oldColors.accent)
                    ) {
                        Text(text = stringResource(Res.string.ok))
                    }
                }
            }
        }
    }

}
