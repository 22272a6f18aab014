/*
 * Icon sizes and stroke: iconDefault copies iconSmall, so it is 20, and iconMedium is 24.
 */
package app.resources;

public abstract class IconDimens {
    public static final float iconDefault;
    public static final float iconMedium;
    public static final float iconSmall = 20;
    public static final float iconStroke = 1;

    static {
        iconMedium = 24;
        iconDefault = iconSmall;
    }
}
