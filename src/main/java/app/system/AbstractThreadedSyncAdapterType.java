/*
 * Kodein type token that captures AbstractThreadedSyncAdapter as its generic argument.
 */
package app.system;

import android.content.AbstractThreadedSyncAdapter;
import org.kodein.type.TypeReference;

public final class AbstractThreadedSyncAdapterType extends TypeReference<AbstractThreadedSyncAdapter> {
}
