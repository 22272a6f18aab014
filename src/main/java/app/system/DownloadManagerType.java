/*
 * Kodein type token that captures DownloadManager as its generic argument.
 */
package app.system;

import android.app.DownloadManager;
import org.kodein.type.TypeReference;

public final class DownloadManagerType extends TypeReference<DownloadManager> {
}
