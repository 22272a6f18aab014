package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

/**
 * Menu spacing constants: height 26, item gap 12, padding 10, spacing 5.
 */
public abstract class MenuDimens {
    public static final float menuHeight = 26;
    public static final float menuItemGap = 12;
    public static final float menuPadding = 10;
    public static final float menuSpacing = 5;

    static {
        AppHelpers.packIntToLong(20);
        TextWeight fontWeight = TextWeight.NORMAL;
        AppHelpers.packIntToLong(26);
    }
}
