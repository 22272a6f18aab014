/*
 * Kodein type token that captures Application as its generic argument.
 */
package app.system;

import android.app.Application;
import org.kodein.type.TypeReference;

public final class ApplicationType extends TypeReference<Application> {
}
