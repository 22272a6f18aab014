/*
 * Panel layout and typography constants. Floats given at their declaration are literals. The rest
 * are assigned in the static block, where several copy earlier fields, so their values depend on
 * the order of assignment. Text sizes and line heights are longs from AppHelpers.packIntToLong,
 * and weights are TextWeight values.
 */
package app.resources;

import app.chat.util.AppHelpers;
import ui.text.font.TextWeight;

public abstract class PanelDimens {
    public static final long panelBodySize;
    public static final TextWeight panelBodyWeight;
    public static final long panelCaptionLineHeight;
    public static final long panelCaptionSize;
    public static final TextWeight panelCaptionWeight;
    public static final float panelFooterSize;
    public static final float panelHairline = 2;
    public static final float panelHeaderGap;
    public static final float panelHeaderGapAlt;
    public static final float panelHeaderGapFifth;
    public static final float panelHeaderGapFourth;
    public static final float panelHeaderGapSecond;
    public static final float panelHeaderGapThird;
    public static final float panelHeaderHeight;
    public static final float panelHeaderSize = 24;
    public static final long panelHeadlineSize;
    public static final TextWeight panelHeadlineWeight;
    public static final float panelIconSize;
    public static final float panelInset = 8;
    public static final float panelInsetAlt = 8;
    public static final float panelInsetSecond = 8;
    public static final float panelLabelGap = 12;
    public static final float panelLargeGap = 16;
    public static final float panelMaxWidth;
    public static final float panelPadding;
    public static final float panelRadius;
    public static final float panelRadiusAlt;
    public static final float panelRowHeight;
    public static final float panelSmallGap;
    public static final float panelTall;
    public static final long panelTitleLineHeight;
    public static final long panelTitleSize;
    public static final TextWeight panelTitleWeight;
    public static final float panelWidth;
    public static final float panelWidthAlt;

    static {
        panelWidth = 32;
        // Copies panelHeaderSize, 24. panelHeaderGapAlt, Second, Third, Fourth and Fifth each copy
        // the previous link of this chain, so all six read 24.
        panelHeaderGap = panelHeaderSize;
        panelHeaderHeight = 45;
        // The double literal is narrowed to float, so the stored value is the nearest float to
        // 133.96.
        panelMaxWidth = (float) 133.96;
        panelPadding = 34;
        panelHeaderGapAlt = panelHeaderGap;
        panelRadius = 4;
        panelSmallGap = 6;
        panelRowHeight = 46;
        // Narrowed from double to float in the same way as panelMaxWidth.
        panelIconSize = (float) 38.33;
        // Copies panelRadius, so both are 4. It must stay after that assignment, or reading the
        // blank final fails to compile.
        panelRadiusAlt = panelRadius;
        panelHeaderGapSecond = panelHeaderGapAlt;
        panelHeaderGapThird = panelHeaderGapSecond;
        panelFooterSize = 48;
        panelTitleSize = AppHelpers.packIntToLong(18);
        panelTitleWeight = TextWeight.SEMI_BOLD;
        panelBodySize = AppHelpers.packIntToLong(16);
        panelTitleLineHeight = AppHelpers.packIntToLong(21);
        panelBodyWeight = TextWeight.MEDIUM;
        panelHeadlineSize = AppHelpers.packIntToLong(24);
        panelHeadlineWeight = TextWeight.BOLD;
        panelCaptionSize = AppHelpers.packIntToLong(14);
        // Caption weight reuses the body weight, TextWeight.MEDIUM.
        panelCaptionWeight = panelBodyWeight;
        panelCaptionLineHeight = AppHelpers.packIntToLong(20);
        // Copies panelWidth, so it reads 32.
        panelWidthAlt = panelWidth;
        panelHeaderGapFourth = panelHeaderGapThird;
        panelHeaderGapFifth = panelHeaderGapFourth;
        panelTall = 60;
    }
}
