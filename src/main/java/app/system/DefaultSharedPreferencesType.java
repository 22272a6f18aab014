/*
 * Kodein type token for SharedPreferences, separate from SharedPreferencesType.
 */
package app.system;

import android.content.SharedPreferences;
import org.kodein.type.TypeReference;

public final class DefaultSharedPreferencesType extends TypeReference<SharedPreferences> {
}
