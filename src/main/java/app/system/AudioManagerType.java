/*
 * Kodein type token that captures AudioManager as its generic argument.
 */
package app.system;

import android.media.AudioManager;
import org.kodein.type.TypeReference;

public final class AudioManagerType extends TypeReference<AudioManager> {
}
