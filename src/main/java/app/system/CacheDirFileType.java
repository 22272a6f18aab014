/*
 * Kodein type token for File, a class separate from FileType.
 */
package app.system;

import java.io.File;
import org.kodein.type.TypeReference;

public final class CacheDirFileType extends TypeReference<File> {
}
