/*
 * Chip height and padding as plain float constants.
 */
package app.resources;

public abstract class ChipDimens {
    public static final float chipHeight = 21;
    public static final float chipPadding = 8;
}
