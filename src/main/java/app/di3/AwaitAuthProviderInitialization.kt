package app.di3

import app.auth2.AuthLifecycle
import app.auth2.AuthProvider
import di.DiHolder
import org.kodein.di.instance

/**
 * Bound under "awaitAuthProviderInitialization": suspends until the bound auth provider has
 * finished initializing. [arity] and [completion] are the coroutine-lambda arguments the binding
 * passes; the argument of [invoke] is not used.
 */
class AwaitAuthProviderInitialization(arity: Int, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {
        (DiHolder.diDirect.instance<AuthLifecycle>() as AuthProvider).ready.join()
    }
}
