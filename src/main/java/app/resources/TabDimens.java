package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

/**
 * Tab sizes. Text size and letter spacing are packed longs set in the static block.
 */
public abstract class TabDimens {
    public static final float tabHeight = 48;
    public static final float tabPadding = 16;
    public static final float tabSpacing = 20;
    public static final long tabTextSize;
    public static final TextWeight tabWeight;
    public static final long tabLetterSpacing;

    static {
        tabTextSize = AppHelpers.packIntToLong(14);
        tabWeight = TextWeight.MEDIUM;
        tabLetterSpacing = AppHelpers.packIntToLong(20);
    }
}
