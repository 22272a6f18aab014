/*
 * Kodein type token that captures SharedPreferences as its generic argument.
 */
package app.system;

import android.content.SharedPreferences;
import org.kodein.type.TypeReference;

public final class SharedPreferencesType extends TypeReference<SharedPreferences> {
}
