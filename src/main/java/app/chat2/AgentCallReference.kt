/*
 * Invokes a bound function reference by running a SettingsCall on the receiver's IO dispatcher.
 */
package app.chat2

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.withContext

internal class AgentCallReference(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int)
    : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags) {
    suspend fun invoke(url: String, word: String, promptString: String): Any? {
        // The bound receiver must be an AgentSelectionViewModel; any other type throws a cast
        // exception here.
        val receiver: AgentSelectionViewModel = this.receiver as AgentSelectionViewModel
        val c = SettingsCall(receiver, word, promptString, url, null)
        return withContext(receiver.ioDispatcher, c)
    }
}
