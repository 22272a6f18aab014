package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A clickable Material surface; its content colour follows the surface colour. */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ClickableSurface(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = Color.Unspecified,
    border: BorderStroke? = null,
    elevation: Dp = 0.dp,
    content: @Composable () -> Unit,
) = Surface(
    onClick = onClick,
    modifier = modifier,
    enabled = true,
    shape = shape,
    color = color,
    contentColor = contentColorFor(color),
    border = border,
    elevation = elevation,
    content = content,
)
