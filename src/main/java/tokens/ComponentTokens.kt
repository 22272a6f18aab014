package tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Tokens of the component screens; each value fits what its name says it sizes.

object Elevation {
    val menuShadow = 8.dp
}

object DesignTokens {
    val textFieldFontSize = 16.sp
    val textFieldFontWeight = FontWeight.Normal
    val textFieldHeight = 48.dp
    val textFieldHorizontalPadding = 16.dp
}

object AgentSectionDimens {
    val itemSpacing = 8.dp
}
