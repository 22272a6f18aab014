/*
 * Kodein type token that captures WallpaperManager as its generic argument.
 */
package app.system;

import android.app.WallpaperManager;
import org.kodein.type.TypeReference;

public final class WallpaperManagerType extends TypeReference<WallpaperManager> {
}
