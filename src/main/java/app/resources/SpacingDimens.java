package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

/**
 * Shared spacing and text dimensions. Many fields copy earlier ones, so the static block's order
 * matters.
 */
public abstract class SpacingDimens {
    public static final float avatarInset;
    public static final float avatarSize;
    public static final float avatarSizeAlt;
    public static final long avatarTextSize;
    public static final float bodyGap;
    public static final long captionSize;
    public static final TextWeight captionWeight;
    public static final float cardInset;
    public static final float compactGap;
    public static final float controlHeight;
    public static final float emphasisGap;
    public static final float hairlineGap;
    public static final long headlineSize;
    public static final float iconGap;
    public static final float insetRange;
    public static final float labelGap;
    public static final float labelGapCopy;
    public static final float largeGap = 34;
    public static final float maxWidth = 128;
    public static final float mediumGap = 16;
    public static final float minInset;
    public static final float nestedGap;
    public static final float nestedPadding;
    public static final float panelMaxHeight;
    public static final float rowHeight;
    public static final float sheetHeight = 48;
    public static final float sheetPeek = 48;
    public static final float sheetRadius = 20;
    public static final float sheetRadiusCopy;
    public static final float smallGap = 8;
    public static final float smallPadding = 4;
    public static final float spacingMedium;
    public static final float spacingMediumAlt;
    public static final float tinyGap;
    public static final float tinyGapCopy;
    public static final float titleHeight;
    public static final long titleLetterSpacing;
    public static final float titleRange;
    public static final float wideGap = 40;
    public static final float xLargeGap = 44;

    /**
     * Returns spacingMedium, which resolves through bodyGap, labelGapCopy and labelGap to
     * mediumGap, 16.
     */
    public static final float getSpacingMedium() {
        return spacingMedium;
    }

    static {
        // Assignments run in order after the constant initializers. Each copy must come after its
        // source is assigned, or Java rejects the read.
        emphasisGap = 17;
        compactGap = smallGap;
        labelGap = mediumGap;
        nestedGap = 10;
        hairlineGap = 2;
        nestedPadding = nestedGap;
        labelGapCopy = labelGap;
        iconGap = 12;
        cardInset = nestedPadding;
        AppHelpers.packIntToLong(14);
        TextWeight fontWeight = TextWeight.NORMAL;
        captionSize = AppHelpers.packIntToLong(19);
        captionWeight = TextWeight.BOLD;
        titleLetterSpacing = AppHelpers.packIntToLong(29);
        AppHelpers.packIntToLong(16);
        AppHelpers.packIntToLong(26);
        AppHelpers.packIntToLong(24);
        AppHelpers.packIntToLong(20);
        AppHelpers.packIntToLong(18);
        AppHelpers.packIntToLong(16);
        AppHelpers.packIntToLong(30);
        AppHelpers.packIntToLong(28);
        AppHelpers.packIntToLong(26);
        AppHelpers.packIntToLong(26);
        AppHelpers.packDoubleToLong(-0.15);
        bodyGap = labelGapCopy;
        avatarTextSize = AppHelpers.packIntToLong(24);
        headlineSize = AppHelpers.packIntToLong(32);
        // The double literal is narrowed to float, so the stored value is the nearest float to
        // 33.32.
        avatarSize = (float) 33.32;
        avatarSizeAlt = largeGap;
        avatarInset = 14;
        minInset = cardInset;
        panelMaxHeight = 300;
        tinyGap = compactGap;
        rowHeight = 60;
        spacingMedium = bodyGap;
        controlHeight = 36;
        sheetRadiusCopy = sheetRadius;
        tinyGapCopy = tinyGap;
        spacingMediumAlt = spacingMedium;
        titleHeight = 28;
        // Works out to mediumGap - smallGap, 16 - 8 = 8.
        insetRange = spacingMediumAlt - tinyGapCopy;
        // Works out to 28 - 8 = 20.
        titleRange = titleHeight - tinyGapCopy;
    }
}
