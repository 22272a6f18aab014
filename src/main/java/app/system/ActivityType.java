/*
 * Kodein type token that captures Activity as its generic argument.
 */
package app.system;

import android.app.Activity;
import org.kodein.type.TypeReference;

public final class ActivityType extends TypeReference<Activity> {
}
