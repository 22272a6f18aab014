/*
 * Footer height, 20, as a single float constant.
 */
package app.resources;

public abstract class FooterDimens {
    public static final float footerHeight = 20;
}
