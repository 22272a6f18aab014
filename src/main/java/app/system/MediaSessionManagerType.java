/*
 * Kodein type token that captures MediaSessionManager as its generic argument.
 */
package app.system;

import android.media.session.MediaSessionManager;
import org.kodein.type.TypeReference;

public final class MediaSessionManagerType extends TypeReference<MediaSessionManager> {
}
