/*
 * Kodein type token that captures Looper as its generic argument.
 */
package app.system;

import android.os.Looper;
import org.kodein.type.TypeReference;

public final class LooperType extends TypeReference<Looper> {
}
