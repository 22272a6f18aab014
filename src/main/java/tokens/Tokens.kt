package tokens

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import dimens.Dimens

/** Sizes and type of YouAlert. */
object AlertStyle {
    val contentPadding = Dimens.alertInnerPadding
    val spacing = Dimens.alertSpacing
    val titleFontSize = 17.sp
    val titleFontWeight = FontWeight.SemiBold
    val bodyFontSize = 13.sp
    val bodyFontWeight = FontWeight.Normal
    val buttonFontSize = 15.sp
    val buttonHeight = 44.dp
}

/** Sizes of YouSnackbarV2. */
object YouUiTokens {
    val YouSnackbarCornerRadius = 12.dp
    val YouSnackbarPaddingFront = 16.dp
    val YouSnackbarPaddingEnd = 8.dp
    val YouSnackbarButtonSize = 32.dp
    val YouSnackbarIconSize = 20.dp
}

/** Sizes of one row of the agents list. */
object AgentItemDimens {
    val cornerRadius = 8.dp
    val verticalPadding = 12.dp
    val iconSize = 40.dp
    val defaultIconSize = 24.dp
    val iconSpacing = 12.dp
    val textSpacing = 2.dp
    val trailingSpacing = 8.dp
    val checkIconSize = 20.dp
}

/** Sizes of the Pro badge next to an agent name. */
object ProBadgeDimens {
    val borderWidth = 1.dp
    val cornerRadius = 4.dp
    val horizontalPadding = 4.dp
    val verticalPadding = 1.dp
    val fontSize = 10.sp
}
