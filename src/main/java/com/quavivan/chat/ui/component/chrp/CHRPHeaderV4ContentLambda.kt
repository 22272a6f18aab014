/*
 * Draws an animated dropdown menu of four chat actions (rename, favorite toggle, share and delete)
 * as a callable composable object. The caller owns the Animatable values and the theme State, and
 * invoke reads them inside graphicsLayer blocks, so the surface's slide, fade and vertical scale
 * and each row's fade follow those animations. Every row's click runs its own action callback
 * first and then closeMenu. The favorite row uses the isStarred value fixed at construction, so
 * its label, icon and the flag passed to onFavoriteClick change only when a new instance is built
 * with a new flag.
 */
package com.quavivan.chat.ui.component.chrp

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.resources.CornerRadius
import app.resources.Dimens
import com.quavivan.chat.ui.theme.YouTheme
import com.quavivan.chat.ui.theme.getTheme
import icons.MenuIcons
import org.jetbrains.compose.resources.painterResource

/**
 * Keeps all animation handles, labels and callbacks as fields so invoke needs no arguments;
 * item1Alpha to item3Alpha each fade one row together with the divider under it, while item4Alpha
 * fades only the last row.
 */
class CHRPHeaderV4ContentLambda(
    private val slideOffset: Animatable<Float, AnimationVector1D>,
    private val backgroundAlpha: Animatable<Float, AnimationVector1D>,
    private val scaleY: Animatable<Float, AnimationVector1D>,
    private val appTheme: State<YouTheme>,
    private val item1Alpha: Animatable<Float, AnimationVector1D>,
    private val onRenameClick: () -> Unit,
    private val item2Alpha: Animatable<Float, AnimationVector1D>,
    private val onFavoriteClick: (Boolean) -> Unit,
    private val isStarred: Boolean,
    private val item3Alpha: Animatable<Float, AnimationVector1D>,
    private val onShareClick: () -> Unit,
    private val item4Alpha: Animatable<Float, AnimationVector1D>,
    private val onDeleteClick: () -> Unit,
    private val renameChat: String,
    private val closeMenu: () -> Unit,
    private val removeFromFavorites: String,
    private val addToFavorites: String,
    private val shareChat: String,
    private val deleteChat: String,
) {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = Dimens.menuBottomPadding)
                .widthIn(max = 200.dp)
                // Slides, fades and scales the menu vertically from its top edge.
                .graphicsLayer {
                    // These values are read inside the layer block, so each animation frame
                    // updates the layer without recomposing the menu.
                    translationY = slideOffset.value
                    alpha = backgroundAlpha.value
                    // The qualified receiver is needed because the class field has the same name
                    // as the layer's own scaleY property, which it would otherwise shadow.
                    this.scaleY = this@CHRPHeaderV4ContentLambda.scaleY.value
                    // The pivot is at the top centre, so with scaleY at 0.5 a 200-pixel-tall menu
                    // draws 100 pixels tall and its top edge stays in place.
                    transformOrigin = TransformOrigin(0.5f, 0f)
                },
            shape = RoundedCornerShape(CornerRadius.menu),
            shadowElevation = if (readAppTheme(appTheme).isLight) 4.dp else 0.dp,
        ) {
            // Dark themes use background3, and every other theme uses background1; the shadow
            // above appears only when isLight is true, so a theme that reports neither gets
            // background1 and no shadow.
            val backgroundColor = if (readAppTheme(appTheme).isDark) {
                getTheme().colors.background3
            } else {
                getTheme().colors.background1
            }
            // The rectangular fill is clipped by the Surface to its rounded shape.
            Column(modifier = Modifier.background(backgroundColor, RectangleShape)) {
                // Both star painters are loaded up front so the favorite row can swap icons when
                // isStarred differs.
                val renameIcon = painterResource(MenuIcons.rename())
                val starIcon = painterResource(MenuIcons.star())
                val starFilledIcon = painterResource(MenuIcons.starFilled())
                val shareIcon = painterResource(MenuIcons.share())
                val deleteIcon = painterResource(MenuIcons.delete())

                // The action runs before closeMenu, so the callback fires while the menu is still
                // open.
                DropdownMenuItem(
                    text = { Text(renameChat) },
                    onClick = {
                        onRenameClick()
                        closeMenu()
                    },
                    modifier = Modifier.graphicsLayer { alpha = item1Alpha.value },
                    trailingIcon = { Icon(renameIcon, contentDescription = renameChat) },
                )
                // The divider shares item1Alpha, so it fades in step with the rename row above it.
                HorizontalDivider(
                    modifier = Modifier.graphicsLayer { alpha = item1Alpha.value },
                    color = getTheme().colors.border3,
                )

                // Toggles the starred state of the chat.
                DropdownMenuItem(
                    text = { Text(if (isStarred) removeFromFavorites else addToFavorites) },
                    onClick = {
                        onFavoriteClick(!isStarred)
                        closeMenu()
                    },
                    modifier = Modifier.graphicsLayer { alpha = item2Alpha.value },
                    trailingIcon = {
                        Icon(
                            if (isStarred) starFilledIcon else starIcon,
                            contentDescription = if (isStarred) removeFromFavorites else addToFavorites,
                        )
                    },
                )
                HorizontalDivider(
                    modifier = Modifier.graphicsLayer { alpha = item2Alpha.value },
                    color = getTheme().colors.border3,
                )

                DropdownMenuItem(
                    text = { Text(shareChat) },
                    onClick = {
                        onShareClick()
                        closeMenu()
                    },
                    modifier = Modifier.graphicsLayer { alpha = item3Alpha.value },
                    trailingIcon = { Icon(shareIcon, contentDescription = shareChat) },
                )
                HorizontalDivider(
                    modifier = Modifier.graphicsLayer { alpha = item3Alpha.value },
                    color = getTheme().colors.border3,
                )

                // This is the last row and has no divider below it.
                DropdownMenuItem(
                    text = { Text(deleteChat) },
                    onClick = {
                        onDeleteClick()
                        closeMenu()
                    },
                    modifier = Modifier.graphicsLayer { alpha = item4Alpha.value },
                    trailingIcon = { Icon(deleteIcon, contentDescription = deleteChat) },
                )
            }
        }
    }
}

/**
 * Reading the State's value during composition subscribes the caller, so a theme change recomposes
 * the menu.
 */
private fun readAppTheme(appTheme: State<YouTheme>) = appTheme.value
