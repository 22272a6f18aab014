/*
 * Kodein type token that captures AlarmManager as its generic argument.
 */
package app.system;

import android.app.AlarmManager;
import org.kodein.type.TypeReference;

public final class AlarmManagerType extends TypeReference<AlarmManager> {
}
