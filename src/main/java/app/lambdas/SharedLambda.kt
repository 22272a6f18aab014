package app.lambdas

import io.ktor.client.plugins.HttpTimeoutConfig

/** Request settings passed around as plain functions; [kind] selects which. */
class SharedLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (kind) {
            // A streamed answer may take any time: the request never times out, only its connection.
            21 -> (target as HttpTimeoutConfig).requestTimeoutMillis = HttpTimeoutConfig.INFINITE_TIMEOUT_MS
            else -> error("SharedLambda kind $kind")
        }
    }
}
