package designsystem

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Sizes and type of markdown code blocks: a header strip over the scrollable code. */
object CodeBlockDimens {
    val cornerRadius = 8.dp
    val headerHorizontalPadding = 12.dp
    val headerVerticalPadding = 6.dp
    val codePadding = 12.dp
    val codeTopPadding = 8.dp
    val fontSize = 13.sp
    val lineHeight = 20.sp
    val fontWeight = FontWeight.Normal
}
