/*
 * Short gap and padding, 8 and 10, as float constants.
 */
package app.resources;

public abstract class ShortDimens {
    public static final float shortGap = 8;
    public static final float shortPadding = 10;
}
