/*
 * Runs the wrapped operation against the context as a side effect and returns the start index
 * unchanged, so no input is consumed.
 */
package app.validation

import app.callbacks.Operation

public class OperationParser(public val operation: Operation) : ValidationRuleFactory {

    override fun create(context: ValidationContext, input: String, i: Int): Any? {
        operation.invoke(context)
        return i
    }
}
