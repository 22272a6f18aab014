/*
 * Kodein type token that captures AppWidgetManager as its generic argument.
 */
package app.system;

import android.appwidget.AppWidgetManager;
import org.kodein.type.TypeReference;

public final class AppWidgetManagerType extends TypeReference<AppWidgetManager> {
}
