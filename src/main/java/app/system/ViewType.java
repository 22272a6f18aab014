/*
 * Kodein type token that captures View as its generic argument.
 */
package app.system;

import android.view.View;
import org.kodein.type.TypeReference;

public final class ViewType extends TypeReference<View> {
}
