/*
 * Completes its deferred channel once with a z2.i holding the given z2.c_2 and events.
 */
package app.chat.tasks

import kotlinx.coroutines.CompletableDeferred

class EventSender(val channel: CompletableDeferred<z2.i>) {
    constructor() : this(CompletableDeferred())

    fun send(c: z2.c_2, events: List<*>) {
        channel.complete(z2.i(c, events))
    }
}
