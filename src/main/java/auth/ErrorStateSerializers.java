/*
 * serializer returns AuthState's lazily created ErrorTag value, cast to a KSerializer.
 */
package auth;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class ErrorStateSerializers {

    public final KSerializer<AuthState> serializer() {
        return (KSerializer) ((Lazy) AuthState.ErrorTag).getValue();
    }
}
