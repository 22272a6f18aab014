/*
 * Stateless class exposing one shared instance, built when the class initializes.
 */
package app.di.typetokens;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
