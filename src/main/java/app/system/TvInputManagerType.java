/*
 * Kodein type token that captures TvInputManager as its generic argument.
 */
package app.system;

import android.media.tv.TvInputManager;
import org.kodein.type.TypeReference;

public final class TvInputManagerType extends TypeReference<TvInputManager> {
}
