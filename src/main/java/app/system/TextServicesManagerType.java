/*
 * Kodein type token that captures TextServicesManager as its generic argument.
 */
package app.system;

import android.view.textservice.TextServicesManager;
import org.kodein.type.TypeReference;

public final class TextServicesManagerType extends TypeReference<TextServicesManager> {
}
