/*
 * Kodein type token that captures UiModeManager as its generic argument.
 */
package app.system;

import android.app.UiModeManager;
import org.kodein.type.TypeReference;

public final class UiModeManagerType extends TypeReference<UiModeManager> {
}
