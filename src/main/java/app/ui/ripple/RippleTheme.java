/*
 * Composable source of a default ripple color as a long and of its RippleAlpha levels.
 */
package app.ui.ripple;

public interface RippleTheme {
    long defaultColor_WaAFU9c(androidx.compose.runtime.Composer composer, int i);

    RippleAlpha rippleAlpha(androidx.compose.runtime.Composer composer, int i);
}
