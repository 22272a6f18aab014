package app.resources;

import app.chat.util.AppHelpers;

/**
 * Image sizes. The text-related sizes are longs packed by AppHelpers, and the layout sizes are
 * plain floats.
 */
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
        imageTextSize = AppHelpers.packIntToLong(14);
        imageLabelHeight = AppHelpers.packIntToLong(20);
        imageLabelSize = AppHelpers.packIntToLong(12);
        imageCaptionSize = AppHelpers.packIntToLong(16);
    }
}
