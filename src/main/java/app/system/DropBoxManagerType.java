/*
 * Kodein type token that captures DropBoxManager as its generic argument.
 */
package app.system;

import android.os.DropBoxManager;
import org.kodein.type.TypeReference;

public final class DropBoxManagerType extends TypeReference<DropBoxManager> {
}
