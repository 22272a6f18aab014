package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

public abstract class AvatarDimens {
    public static final float avatarGap = 8;
    public static final float avatarInset = 12;
    public static final long avatarLineHeight;
    public static final float avatarSizeValue = 16;
    /**
     * Copies avatarSizeValue, 16. The source must stay declared above, because Java forbids this
     * forward reference.
     */
    public static final float avatarSize = avatarSizeValue;
    public static final float avatarStroke = 11.5f;
    public static final long avatarTextSize;
    public static final TextWeight avatarWeight;

    static {
        avatarTextSize = AppHelpers.packIntToLong(12);
        avatarLineHeight = AppHelpers.packIntToLong(20);
        avatarWeight = TextWeight.MEDIUM;
        AppHelpers.packDoubleToLong(-0.3);
    }
}
