/*
 * A single float constant of 1.
 */
package app.resources;

public abstract class UnitDimens {
    public static final float unit = 1;
}
