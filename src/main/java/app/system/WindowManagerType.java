/*
 * Kodein type token that captures WindowManager as its generic argument.
 */
package app.system;

import android.view.WindowManager;
import org.kodein.type.TypeReference;

public final class WindowManagerType extends TypeReference<WindowManager> {
}
