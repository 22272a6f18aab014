/*
 * Kodein type token that captures LocationManager as its generic argument.
 */
package app.system;

import android.location.LocationManager;
import org.kodein.type.TypeReference;

public final class LocationManagerType extends TypeReference<LocationManager> {
}
