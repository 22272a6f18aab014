package app.http.call

import app.jobs.c_2
import y7.b_2

object ResponseInterceptor : q7.a_2<suspend CallContextHolder.(b_2) -> Unit> {
    override fun a(
        client: c_2,
        handler: suspend CallContextHolder.(b_2) -> Unit
    ) {
        // A new CallContextHolder wraps each intercepted receiver before the handler sees the
        // response.
        client.h.g(y7.a_2.h) {
            handler(CallContextHolder(this), it)
        }
    }
}
