/*
 * Builds the error text lazily, reading the shared IntRef count only when invoked and appending
 * the parser's message.
 */
package app.validation

import kotlin.jvm.internal.Ref

class DigitsMessage(
    private val count: Ref.IntRef,
    private val parser: ErrorHandlerLambda,
) : Function0<String> {
    override fun invoke(): String {
        return "Only found ${count.element} digits in a row, but need to parse ${parser.message()}"
    }
}
