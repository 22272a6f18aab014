/*
 * Kodein type token that captures Dialog as its generic argument.
 */
package app.system;

import android.app.Dialog;
import org.kodein.type.TypeReference;

public final class DialogType extends TypeReference<Dialog> {
}
