/*
 * Compact gap and padding, both 7, as float constants.
 */
package app.resources;

public abstract class CompactDimens {
    public static final float compactGap = 7;
    public static final float compactPadding = 7;
}
