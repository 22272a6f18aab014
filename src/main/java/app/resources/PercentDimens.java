/*
 * Holds percentFull, a float constant of 100.
 */
package app.resources;

public abstract class PercentDimens {
    public static final float percentFull = 100;
}
