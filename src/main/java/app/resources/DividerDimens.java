/*
 * Divider thickness, 1.5, as a single float constant.
 */
package app.resources;

public abstract class DividerDimens {
    public static final float dividerThickness = 1.5f;
}
