/*
 * Table column that holds only the Compose text alignment used for it.
 */
package app.markdown2

import androidx.compose.ui.text.style.TextAlign

data class Column(val alignment: TextAlign)
