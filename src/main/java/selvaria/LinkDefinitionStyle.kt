/*
 * Combines a LinkStyle, a content text style and spacing; rowAlignment defaults to vertically
 * centred.
 */
package selvaria

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class LinkDefinitionStyle(
    val linkStyle: LinkStyle,
    val contentStyle: TextStyle,
    val rowAlignment: Alignment.Vertical = Alignment.CenterVertically,
    val spacing: Dp
)
