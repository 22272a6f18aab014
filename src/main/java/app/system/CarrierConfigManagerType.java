/*
 * Kodein type token that captures CarrierConfigManager as its generic argument.
 */
package app.system;

import android.telephony.CarrierConfigManager;
import org.kodein.type.TypeReference;

public final class CarrierConfigManagerType extends TypeReference<CarrierConfigManager> {
}
