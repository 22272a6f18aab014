package app.resources;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Text sizes. textLineHeight is a packed long, and the other sizes are plain floats.
 */
public abstract class TextDimens {
    public static final long textLineHeight;
    public static final float textMaxWidth = 20;
    public static final float textSize = 16;
    public static final float textSpacing = 5;
    public static final FontWeight textWeight;

    static {
        textLineHeight = TextUnitKt.getSp(13);
        textWeight = FontWeight.Companion.getSemiBold();
        TextUnitKt.getSp(16);
    }
}
