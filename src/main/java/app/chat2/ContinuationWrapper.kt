/*
 * Resumption object for ChatViewModel.submitMessages: each resume stores the result and calls
 * submitMessages again with this object, which continues from the point that label records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat2

import app.chat.model.Answer
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ContinuationWrapper(val owner: ChatViewModel, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    // State kept across suspension points of submitMessages
    var viewModel: ChatViewModel? = null
    var text: String? = null
    var items: List<*>? = null
    var added: Ref.BooleanRef? = null
    var current: Ref.ObjectRef<*>? = null
    var iterator: Iterator<*>? = null
    var element: Any? = null
    var value: Any? = null
    var answer: Answer? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit and keeps the state number in the lower bits, e.g. label 2 becomes
        // Int.MIN_VALUE or 2.
        label = label or Int.MIN_VALUE
        return owner.submitMessages(null, null, this)
    }
}
