/*
 * Abstract holder of one shared c_2 instance, created during class initialization.
 */
package app.config.defaults;

import R7.c_2;

public abstract class DefaultsHolder {

    /**
     * Static and final, so every reader sees this same single instance.
     */
    public static final c_2 CONFIG_BUFFER_KEY = new c_2();
}
