/*
 * Avatar sizing constants: gap, inset, size and stroke are plain floats, while text size, line
 * height and weight are filled in the static block from Compose's sp and FontWeight helpers when
 * the class loads.
 */
package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class AvatarDimens {
    public static final float avatarGap = 8;
    public static final float avatarInset = 12;
    public static final long avatarLineHeight;
    public static final float avatarSizeValue = 16;
    /**
     * Aliases avatarSizeValue, so both read 16.
     */
    public static final float avatarSize = avatarSizeValue;
    public static final float avatarStroke = 11.5f;
    public static final long avatarTextSize;
    public static final FontWeight avatarWeight;

    static {
        avatarTextSize = TextUnitKt.getSp(12);
        avatarLineHeight = TextUnitKt.getSp(20);
        avatarWeight = FontWeight.Companion.getMedium();
        TextUnitKt.getSp(-0.3);
    }
}
