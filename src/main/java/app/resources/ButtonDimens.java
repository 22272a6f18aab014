/*
 * Button sizing and text style: height, minimum width, horizontal padding and radius are floats.
 * Text size, icon size and letter spacing are Compose sp values packed into longs, and the bold
 * and medium weights come from FontWeight in the static block.
 */
package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

public abstract class ButtonDimens {
    public static final float buttonHeight = 32;
    public static final float buttonMinWidth = 48;
    public static final float buttonPaddingHorizontal = 16;
    public static final float buttonRadius = 24;
    public static final long buttonTextSize;
    public static final long buttonIconSize;
    public static final FontWeight buttonWeight;
    public static final long buttonLetterSpacing;
    public static final FontWeight buttonLabelWeight;

    static {
        buttonTextSize = TextUnitKt.getSp(20);
        buttonWeight = FontWeight.Companion.getBold();
        buttonIconSize = TextUnitKt.getSp(16);
        buttonLabelWeight = FontWeight.Companion.getMedium();
        // Letter spacing reuses 16 sp, the same value as buttonIconSize.
        buttonLetterSpacing = TextUnitKt.getSp(16);
    }
}
