package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Card sizes. Padding and letter spacing are stored as longs packed by AppHelpers, not as floats.
 */
public abstract class CardDimens {
    public static final float cardElevation = 8;
    public static final long cardLetterSpacing;
    public static final long cardPadding;
    public static final float cardRadius = 15;
    public static final FontWeight cardWeight;

    static {
        cardPadding = TextUnitKt.getSp(12);
        cardLetterSpacing = TextUnitKt.getSp(14.52);
        cardWeight = FontWeight.Companion.getSemiBold();
    }
}
