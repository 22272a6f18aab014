/*
 * Draws the nested-workflow logo, tinted with the theme's foreground1 colour, either as an
 * animation or as a still image. The animated path runs only when animate is true and the device
 * is on Android 13 (TIRAMISU) or later. On that path ImageDecoder decodes the resource into an
 * AnimatedImageDrawable, which is wrapped in a DrawablePainter. Otherwise a multiplatform drawable
 * resource is painted with a localized description. Both paths apply the same end padding, size
 * and SrcIn tint to the caller's modifier.
 */
package com.quavivan.chat.ui.component.feedback

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import com.quavivan.chat.R
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import com.google.accompanist.drawablepainter.DrawablePainter
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import com.quavivan.chat.ui.theme.theme
import dimens.Dimens
import drawables.DrawableResources
import strings.StringResources

@Composable
fun CHRPNestedWorkflowAnimatedLogo(
  modifier: Modifier,
  animate: Boolean,
) {
  val context = LocalContext.current
  val supportsAnimatedLogo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

  if (animate && supportsAnimatedLogo) {
    // The drawable is decoded only on first composition, and recompositions reuse it instead of
    // decoding the resource again.
    val animatedDrawable = remember {
      val source = ImageDecoder.createSource(context.resources, R.drawable.chrp_workflow_nested)
      // A resource that does not decode to an animated image gives null: the logo is then transparent.
      ImageDecoder.decodeDrawable(source) as? AnimatedImageDrawable
    }
    val painter =
      remember(animatedDrawable) {
        // Keyed on the drawable, so the painter is rebuilt only if a different drawable is
        // remembered.
        animatedDrawable?.let { drawable -> DrawablePainter(drawable.mutate()) } ?: ColorPainter(Color.Transparent)
      }

    val tint = theme.colors.foreground1
    // SrcIn keeps only the image's alpha and fills it with the tint, so the logo's own colours
    // never show.
    val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)

    Image(
      painter,
      "",
      modifier.padding(end = Dimens.logoEndPadding).size(Dimens.logoSize),
      colorFilter = colorFilter,
    )
  } else {
    val logoModifier = modifier.padding(end = Dimens.logoEndPadding).size(Dimens.logoSize)
    val painter = painterResource(DrawableResources.chrpWorkflowNestedLastFrame())
    val tint = theme.colors.foreground1
    val colorFilter = ColorFilter.tint(tint, BlendMode.SrcIn)

    Image(
      painter,
      stringResource(StringResources.nestedWorkflowLogoDescription()),
      logoModifier,
      colorFilter = colorFilter,
    )
  }
}
