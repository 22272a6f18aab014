/*
 * Kodein type token that captures ShortcutManager as its generic argument.
 */
package app.system;

import android.content.pm.ShortcutManager;
import org.kodein.type.TypeReference;

public final class ShortcutManagerType extends TypeReference<ShortcutManager> {
}
