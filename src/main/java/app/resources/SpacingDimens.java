/*
 * Shared spacing, sizing and text constants. Literal floats are fixed at their declaration, and
 * the static block assigns the rest. Many of those copy earlier fields along chains, so the order
 * of assignments decides each value, and the two range fields are differences computed at the end.
 * Text sizes are Compose sp values packed into longs, and weights are Compose FontWeight values.
 */
package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class SpacingDimens {
    public static final float avatarInset;
    public static final float avatarSize;
    public static final float avatarSizeAlt;
    public static final long avatarTextSize;
    public static final float bodyGap;
    public static final long captionSize;
    public static final FontWeight captionWeight;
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
     * Returns spacingMedium, which comes from mediumGap through labelGap, labelGapCopy and
     * bodyGap, so it is 16.
     */
    public static final float getSpacingMedium() {
        return spacingMedium;
    }

    static {
        emphasisGap = 17;
        // Copies smallGap (8). tinyGap and tinyGapCopy later copy this field in turn, so all three
        // read 8.
        compactGap = smallGap;
        labelGap = mediumGap;
        nestedGap = 10;
        hairlineGap = 2;
        // nestedPadding, cardInset and minInset form a chain starting from nestedGap, so each
        // reads 10.
        nestedPadding = nestedGap;
        labelGapCopy = labelGap;
        iconGap = 12;
        cardInset = nestedPadding;
        TextUnitKt.getSp(14);
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        captionSize = TextUnitKt.getSp(19);
        captionWeight = FontWeight.Companion.getBold();
        titleLetterSpacing = TextUnitKt.getSp(29);
        TextUnitKt.getSp(16);
        TextUnitKt.getSp(26);
        TextUnitKt.getSp(24);
        TextUnitKt.getSp(20);
        TextUnitKt.getSp(18);
        TextUnitKt.getSp(16);
        TextUnitKt.getSp(30);
        TextUnitKt.getSp(28);
        TextUnitKt.getSp(26);
        TextUnitKt.getSp(26);
        TextUnitKt.getSp(-0.15);
        bodyGap = labelGapCopy;
        avatarTextSize = TextUnitKt.getSp(24);
        headlineSize = TextUnitKt.getSp(32);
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
        // spacingMediumAlt minus tinyGapCopy: 16 − 8 = 8. Both must be assigned above this line,
        // or the class won't compile.
        insetRange = spacingMediumAlt - tinyGapCopy;
        // titleHeight minus tinyGapCopy: 28 − 8 = 20.
        titleRange = titleHeight - tinyGapCopy;
    }
}
