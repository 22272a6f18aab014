/*
 * Inset constants; insetDefault copies HeaderDimens.headerHeight, so at 34 it exceeds insetLarge
 * (20).
 */
package app.resources;

public abstract class InsetDimens {
    public static final float insetDefault = HeaderDimens.headerHeight;
    public static final float insetLarge = 20;
    public static final float insetMedium = 10;
    public static final float insetSmall = 12;
}
