package widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Clickable surface of the app's buttons and cards: shape, fill, optional border and shadow, with
 * the content drawn on top.
 */
@Composable
fun styledSlider(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    color: Color,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier,
    shape = shape,
    color = color,
    border = border,
    shadowElevation = elevation,
    content = content,
)
