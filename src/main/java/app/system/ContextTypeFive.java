/*
 * Another Kodein type token for Context, a class separate from ContextType.
 */
package app.system;

import android.content.Context;
import org.kodein.type.TypeReference;

public final class ContextTypeFive extends TypeReference<Context> {
}
