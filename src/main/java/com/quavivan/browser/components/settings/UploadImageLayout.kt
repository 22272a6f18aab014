/*
 * Content for a ConstraintLayout that places a tinted image in the middle of the parent and a
 * centered message below it. Each run clears the scope and rebuilds both references. It then
 * compares the helper hash from before and after the rebuild, so the owner is told to remeasure
 * only when the helpers changed.
 */
package com.quavivan.browser.components.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quavivan.browser.utils.compose.interFont

private class UploadImageLayout(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val uploadImageWidth: Dp,
    private val uploadImageHeight: Dp,
    private val uploadImageColor: Color,
    private val imagePainter: Painter,
    private val uploadImageMessageTopMargin: Dp,
    private val message: String,
    private val tertiaryColor: Color,
    private val fontSize: TextUnit,
    private val letterSpacing: TextUnit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        scope.apply {
            // Read before reset() so the value from the previous composition is still there to
            // compare against.
            val prevHelpersHashCode = scope.helpersHashCode
            // Clears references and helpers left from the last composition, so createRefs starts
            // fresh rather than adding to them.
            reset()
            val (uploadImageRef, messageTextRef) = createRefs()
            // SrcAtop applies the tint only where the painter draws, so the shape keeps its
            // outline.
            Image(
                modifier = Modifier
                    .constrainAs(ref = uploadImageRef, constrainBlock = FillParentConstraints)
                    .width(uploadImageWidth)
                    .height(uploadImageHeight),
                painter = imagePainter,
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = uploadImageColor, blendMode = BlendMode.SrcAtop),
            )
            Text(
                modifier = Modifier.constrainAs(ref = messageTextRef) {
                    // The message hangs below the image's bottom edge, offset by the margin,
                    // whatever size the image is given.
                    top.linkTo(
                        anchor = uploadImageRef.bottom,
                        margin = uploadImageMessageTopMargin,
                    )
                    // Linking both sides to the parent, together with centered text alignment,
                    // keeps the message horizontally centered under the image.
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                },
                text = message,
                color = tertiaryColor,
                fontSize = fontSize,
                fontFamily = interFont,
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center,
            )
            // Helper changes during composition require the layout to be remeasured.
            if (prevHelpersHashCode != scope.helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
