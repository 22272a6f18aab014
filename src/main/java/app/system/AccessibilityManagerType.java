/*
 * Kodein type token that captures AccessibilityManager as its generic argument.
 */
package app.system;

import android.view.accessibility.AccessibilityManager;
import org.kodein.type.TypeReference;

public final class AccessibilityManagerType extends TypeReference<AccessibilityManager> {
}
