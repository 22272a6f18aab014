/*
 * Badge radius, small size and stroke width as float constants, with the radius of 2 assigned in
 * the static block.
 */
package app.resources;

public abstract class BadgeDimens {
    public static final float badgeRadius;
    public static final float badgeSmall = 4;
    public static final float badgeStroke = 1.5f;

    static {
        badgeRadius = 2;
    }
}
