/*
 * Provides three distinct shared instances that carry no state and differ only by identity.
 */
package app.resources.strings;

public final class ProviderMarkers {
   public static final ProviderMarkers primary = new ProviderMarkers();
   public static final ProviderMarkers secondary = new ProviderMarkers();
   public static final ProviderMarkers tertiary = new ProviderMarkers();
}
