/*
 * Kodein type token that captures CameraManager as its generic argument.
 */
package app.system;

import android.hardware.camera2.CameraManager;
import org.kodein.type.TypeReference;

public final class CameraManagerType extends TypeReference<CameraManager> {
}
