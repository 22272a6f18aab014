/*
 * Header sizes and text style. The gap and height are literal floats, while icon size, max width,
 * min height, padding and the packed text size, letter spacing and SEMI_BOLD weight are assigned
 * in the static block.
 */
package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

public abstract class HeaderDimens {
    public static final float headerGap = 10;
    /**
     * GapDimens.gapDefault and InsetDimens.insetDefault both copy this value, so changing it moves
     * both of them.
     */
    public static final float headerHeight = 34;
    public static final float headerIconSize;
    public static final long headerLetterSpacing;
    public static final float headerMaxWidth;
    public static final float headerMinHeight;
    public static final float headerPadding;
    public static final long headerTextSize;
    public static final TextWeight headerWeight;

    static {
        headerTextSize = AppHelpers.packIntToLong(14);
        headerWeight = TextWeight.SEMI_BOLD;
        headerLetterSpacing = AppHelpers.packDoubleToLong(16.94);
        headerMaxWidth = 250;
        headerMinHeight = 64;
        headerPadding = 16;
        headerIconSize = 38;
    }
}
