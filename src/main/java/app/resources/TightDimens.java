/*
 * Tight spacing steps of 4, 12 and 16 as float constants.
 */
package app.resources;

public abstract class TightDimens {
    public static final float tightLarge = 16;
    public static final float tightMedium = 12;
    public static final float tightSmall = 4;
}
