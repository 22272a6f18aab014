/*
 * Row gap, height, inset and padding as float constants.
 */
package app.resources;

public abstract class RowDimens {
    public static final float rowGap = 12;
    public static final float rowHeight = 16;
    public static final float rowInset = 8;
    public static final float rowPadding = 12;
}
