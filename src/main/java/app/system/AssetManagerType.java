/*
 * Kodein type token that captures AssetManager as its generic argument.
 */
package app.system;

import android.content.res.AssetManager;
import org.kodein.type.TypeReference;

public final class AssetManagerType extends TypeReference<AssetManager> {
}
