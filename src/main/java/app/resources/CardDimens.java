/*
 * Card elevation, radius, padding, letter spacing and weight. Padding and letter spacing are longs
 * packed by AppHelpers from 12 and 14.52, and the weight is TextWeight.SEMI_BOLD.
 */
package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

public abstract class CardDimens {
    public static final float cardElevation = 8;
    public static final long cardLetterSpacing;
    public static final long cardPadding;
    public static final float cardRadius = 15;
    public static final TextWeight cardWeight;

    static {
        cardPadding = AppHelpers.packIntToLong(12);
        cardLetterSpacing = AppHelpers.packDoubleToLong(14.52);
        cardWeight = TextWeight.SEMI_BOLD;
    }
}
