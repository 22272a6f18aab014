/*
 * Kodein type token that captures File as its generic argument.
 */
package app.system;

import java.io.File;
import org.kodein.type.TypeReference;

public final class FileType extends TypeReference<File> {
}
