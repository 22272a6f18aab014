/*
 * Kodein type token that captures InputMethodManager as its generic argument.
 */
package app.system;

import android.view.inputmethod.InputMethodManager;
import org.kodein.type.TypeReference;

public final class InputMethodManagerType extends TypeReference<InputMethodManager> {
}
