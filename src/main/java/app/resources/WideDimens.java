/*
 * Wide height and width, 38 and 72, as float constants.
 */
package app.resources;

public abstract class WideDimens {
    public static final float wideHeight = 38;
    public static final float wideWidth = 72;
}
