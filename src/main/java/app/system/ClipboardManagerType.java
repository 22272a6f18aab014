/*
 * Kodein type token that captures ClipboardManager as its generic argument.
 */
package app.system;

import android.content.ClipboardManager;
import org.kodein.type.TypeReference;

public final class ClipboardManagerType extends TypeReference<ClipboardManager> {
}
