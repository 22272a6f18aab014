package design

import androidx.compose.ui.unit.dp
import dimens.Dimens

/** RGB colours of the syntax highlighting theme of code blocks. */
object SyntaxColors {
    const val code = 0x24292E
    const val keyword = 0xD73A49
    const val string = 0x032F62
    const val literal = 0x005CC5
    const val comment = 0x6A737D
    const val punctuation = 0x24292E
    const val mark = 0xE36209
}

object CornerRadii {
    val alert = Dimens.alertCorner
}

/** Sizes of the page indicator dots of in-app messages. */
object IndicatorDimens {
    val dotSize = 8.dp
    val spacing = 8.dp
}
