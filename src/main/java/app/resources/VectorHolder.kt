/*
 * Wraps an ImageVector; vectorLoadCoroutine returns one as its cached load result.
 */
package app.resources

import androidx.compose.ui.graphics.vector.ImageVector

public class VectorHolder(public val vector: ImageVector)
