/*
 * Kodein type token that captures StorageManager as its generic argument.
 */
package app.system;

import android.os.storage.StorageManager;
import org.kodein.type.TypeReference;

public final class StorageManagerType extends TypeReference<StorageManager> {
}
