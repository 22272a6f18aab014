/*
 * Shows an alert popup centred through RelativePopupPositionProvider and shifted by a dp offset,
 * with a title, a body and one full-width button for each entry in AlertContent.actions. All
 * strings are resolved from resources during composition. Every way of closing the alert calls
 * content.onDismiss and then the caller's onDismiss, in that order. A button first runs its own
 * action.onClick. Actions with the Brand style get brand colours, and all other styles share the
 * neutral ones.
 */
package com.quavivan.chat.ui.component

import alert.AlertButtonStyle as ActionTheme
import org.jetbrains.compose.resources.stringResource
import app.ui.model.AlertContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.RelativePopupPositionProvider
import dimens.Dimens
import dimens.Margins

@Composable
fun Alert(
   content: AlertContent,
   offset: DpOffset = DpOffset.Zero,
   onDismiss: () -> Unit = {},
) {
   val density = LocalDensity.current
   val title = stringResource(content.title)
   val body = stringResource(content.body)
   // The popup offset is given in dp and applied in pixels
   val popupOffset = with(density) { IntOffset(offset.x.roundToPx(), offset.y.roundToPx()) }

   Popup(
      popupPositionProvider = RelativePopupPositionProvider(Alignment.Center, Alignment.Center, popupOffset),
      onDismissRequest = {
         content.onDismiss()
         onDismiss()
      },
   ) {
      // Padding is applied before clip and background, so the horizontal margin stays outside the
      // rounded card. The second padding sits inside it, giving the top its own value and the
      // other three sides the shared inner value.
      Column(
         Modifier
            .padding(horizontal = Margins.alertPadding)
            .clip(RoundedCornerShape(Dimens.alertCorner))
            .background(theme.colors.background1)
            .padding(
               start = Dimens.alertInnerPadding,
               top = Dimens.alertTopPadding,
               end = Dimens.alertInnerPadding,
               bottom = Dimens.alertInnerPadding,
            ),
         horizontalAlignment = Alignment.CenterHorizontally,
      ) {
         Text(
            text = title,
            color = theme.colors.foreground1,
            textAlign = TextAlign.Center,
            style = theme.type.headingXSmall
         )

         Spacer(Modifier.height(Dimens.alertSpacing))

         Text(
            text = body,
            color = theme.colors.foreground2,
            textAlign = TextAlign.Center,
            style = theme.type.paragraphSmall
         )

         Spacer(Modifier.height(Dimens.alertSpacingSmall))

         Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.alertSpacingSmall),
         ) {
            // Buttons follow the list order. With an empty list no buttons are drawn, but the
            // small spacer above still leaves a gap under the body.
            content.actions.forEach { action ->
               val actionText = stringResource(action.text)

               // Only Brand is matched here, so any other or later-added style falls back to
               // background3.
               val buttonColor = when (action.theme) {
                  ActionTheme.Brand -> theme.colors.brand
                  else -> theme.colors.background3
               }

               // The dismiss callbacks follow action.onClick, so every button closes the alert
               // after its action runs.
               Button(
                  onClick = {
                     action.onClick()
                     content.onDismiss()
                     onDismiss()
                  },
                  modifier = Modifier.fillMaxWidth(),
                  shape = RoundedCornerShape(Dimens.buttonCorner),
                  colors = ButtonDefaults.buttonColors(
                     backgroundColor = buttonColor
                  ),
                  contentPadding = PaddingValues(0.dp),
               ) {
                  // This must match the background choice above: Brand pairs the persistent white
                  // text with the brand fill, and every other style pairs foreground1 with
                  // background3.
                  val color = when (action.theme) {
                     ActionTheme.Brand -> theme.colors.foregroundWhitePersistent
                     else -> theme.colors.foreground1
                  }

                  Text(
                     text = actionText,
                     modifier = Modifier.padding(vertical = Dimens.alertButtonPadding),
                     color = color,
                     textAlign = TextAlign.Center,
                     style = theme.type.labelSmall
                  )
               }
            }
         }
      }
   }
}
