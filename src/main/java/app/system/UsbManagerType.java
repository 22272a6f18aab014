/*
 * Kodein type token that captures UsbManager as its generic argument.
 */
package app.system;

import android.hardware.usb.UsbManager;
import org.kodein.type.TypeReference;

public final class UsbManagerType extends TypeReference<UsbManager> {
}
