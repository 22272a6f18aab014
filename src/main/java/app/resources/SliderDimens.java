/*
 * Track width, 100, as a single float constant.
 */
package app.resources;

public abstract class SliderDimens {
    public static final float trackWidth = 100;
}
