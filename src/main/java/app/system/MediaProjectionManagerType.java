/*
 * Kodein type token that captures MediaProjectionManager as its generic argument.
 */
package app.system;

import android.media.projection.MediaProjectionManager;
import org.kodein.type.TypeReference;

public final class MediaProjectionManagerType extends TypeReference<MediaProjectionManager> {
}
