/*
 * Kodein type token that captures NotificationManager as its generic argument.
 */
package app.system;

import android.app.NotificationManager;
import org.kodein.type.TypeReference;

public final class NotificationManagerType extends TypeReference<NotificationManager> {
}
