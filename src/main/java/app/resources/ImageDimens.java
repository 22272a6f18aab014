/*
 * Image sizes as floats: corner, gap, height, width, padding, radius and size. The static block
 * builds sp text sizes for text (14), label (12), label height (20) and caption (16) with
 * Compose's getSp.
 */
package app.resources;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class ImageDimens {
    public static final long imageCaptionSize;
    public static final float imageCorner = 22;
    public static final float imageGap = 8;
    public static final float imageHeight = 280;
    public static final long imageLabelHeight;
    public static final long imageLabelSize;
    public static final float imagePadding = 8;
    public static final float imageRadius = 24;
    public static final float imageSize;
    public static final long imageTextSize;
    public static final float imageWidth = 200;

    static {
        imageSize = 36;
        imageTextSize = TextUnitKt.getSp(14);
        imageLabelHeight = TextUnitKt.getSp(20);
        imageLabelSize = TextUnitKt.getSp(12);
        imageCaptionSize = TextUnitKt.getSp(16);
    }
}
