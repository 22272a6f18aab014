/*
 * Gap constants; gapDefault copies HeaderDimens.headerHeight, so it reads 34.
 */
package app.resources;

public abstract class GapDimens {
    public static final float gapDefault = HeaderDimens.headerHeight;
    public static final float gapMedium = 16;
}
