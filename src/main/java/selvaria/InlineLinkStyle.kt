/*
 * Pairs a LinkStyle with its inline placeholder alignment.
 */
package selvaria

import androidx.compose.ui.text.PlaceholderVerticalAlign

data class InlineLinkStyle(
    val linkStyle: LinkStyle,
    val inlineAlignment: PlaceholderVerticalAlign
)
