/*
 * Menu height, item gap, padding and spacing as float constants of 26, 12, 10 and 5.
 */
package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class MenuDimens {
    public static final float menuHeight = 26;
    public static final float menuItemGap = 12;
    public static final float menuPadding = 10;
    public static final float menuSpacing = 5;

    static {
        TextUnitKt.getSp(20);
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        TextUnitKt.getSp(26);
    }
}
