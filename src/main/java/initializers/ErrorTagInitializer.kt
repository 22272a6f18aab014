package initializers

import auth.AuthState
import auth.LoggedIn
import auth.LoggedInSerializer
import auth.LoggedOut
import auth.LoggedOutSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

/**
 * Lazy initializers of serializers; [kind] picks which one. 29 builds the serializer of the sealed
 * AuthState, whose subclasses are written as "loggedIn" and "loggedOut".
 */
class ErrorTagInitializer(private val kind: Int) : () -> Any {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any = when (kind) {
        29 -> SealedClassSerializer(
            "com.quavivan.chat.data.model.authentication.AuthState",
            AuthState::class,
            arrayOf(LoggedIn::class, LoggedOut::class),
            arrayOf(LoggedInSerializer, LoggedOutSerializer),
        )
        else -> throw IllegalArgumentException("Unknown initializer kind $kind")
    }
}
