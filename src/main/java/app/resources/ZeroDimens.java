/*
 * Float constants for zero and a hairline of 2.
 */
package app.resources;

public abstract class ZeroDimens {
    public static final float hairline = 2;
    public static final float zero = 0;
}
