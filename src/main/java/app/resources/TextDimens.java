/*
 * Text style constants: textSize (16), max width and spacing are plain floats. The line height is
 * a long packed from 13 by AppHelpers, and the weight is SEMI_BOLD.
 */
package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

public abstract class TextDimens {
    public static final long textLineHeight;
    public static final float textMaxWidth = 20;
    public static final float textSize = 16;
    public static final float textSpacing = 5;
    public static final TextWeight textWeight;

    static {
        textLineHeight = AppHelpers.packIntToLong(13);
        textWeight = TextWeight.SEMI_BOLD;
        AppHelpers.packIntToLong(16);
    }
}
