package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Tab sizes. Text size and line height are packed longs set in the static block.
 */
public abstract class TabDimens {
    public static final float tabHeight = 48;
    public static final float tabPadding = 16;
    public static final float tabSpacing = 20;
    public static final long tabTextSize;
    public static final FontWeight tabWeight;
    public static final long tabLineHeight;

    static {
        tabTextSize = TextUnitKt.getSp(14);
        tabWeight = FontWeight.Companion.getMedium();
        tabLineHeight = TextUnitKt.getSp(20);
    }
}
