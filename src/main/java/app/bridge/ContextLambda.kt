/*
 * Wraps a condition check as a one-argument function that evaluates an item against the context's
 * condition and treats a null evaluation result as true.
 */
package app.bridge

import evaluation.ConditionEvaluator
import evaluation.EvaluationContext
import evaluation.EvaluationItem
import kotlin.jvm.internal.Lambda

class ContextLambda(val context: EvaluationContext, val selector: Int) :
    Lambda<Boolean?>(1), Function1<EvaluationItem?, Boolean?> {
    override fun invoke(residual: EvaluationItem?): Boolean? = when (selector) {
        0 -> ConditionEvaluator.evaluate(residual, context.condition) ?: true
        else -> ConditionEvaluator.evaluate(residual, context.condition) ?: true
    }
}
