/*
 * Small icon size, label size and stroke width as floats.
 */
package app.resources;

public abstract class SmallDimens {
    public static final float iconSize = 15;
    public static final float labelSize = 14;
    public static final float strokeWidth = 1.5f;
}
