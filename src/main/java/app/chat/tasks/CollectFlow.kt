package app.chat.tasks

import app.flow.CallbackChannel

/**
 * Bridges a CallbackChannel's channel to its callback; collect returns only when collection ends.
 */
class CollectFlow(private val handler: CallbackChannel) {

    // Consumes the channel as a flow and hands every element to the callback
    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val channel = handler.channel as x8.h_2<Any?>
        val flow = y8.d_2(channel, true)
        val collector = d2.l_2(handler.callback as suspend (Any?) -> Unit)
        flow.collect(collector)
    }
}
