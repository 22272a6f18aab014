package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

/**
 * Button sizes. Text size, icon size and letter spacing are longs packed from ints in the static
 * block, so they can't be read as floats.
 */
public abstract class ButtonDimens {
    public static final float buttonHeight = 32;
    public static final float buttonMinWidth = 48;
    public static final float buttonPaddingHorizontal = 16;
    public static final float buttonRadius = 24;
    public static final long buttonTextSize;
    public static final long buttonIconSize;
    public static final TextWeight buttonWeight;
    public static final long buttonLetterSpacing;
    public static final TextWeight buttonLabelWeight;

    static {
        buttonTextSize = AppHelpers.packIntToLong(20);
        buttonWeight = TextWeight.BOLD;
        buttonIconSize = AppHelpers.packIntToLong(16);
        buttonLabelWeight = TextWeight.MEDIUM;
        buttonLetterSpacing = AppHelpers.packIntToLong(16);
    }
}
