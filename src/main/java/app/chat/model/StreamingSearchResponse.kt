/*
 * Groups a question, its answer, the pending result and the action that stops generation.
 */
package app.chat.model

import app.lambda.DispatchingLambda
import app.jobs.ResultContinuation

data class StreamingSearchResponse(
    val question: Question,
    val answer: Answer,
    val result: ResultContinuation,
    val stopGenerating: DispatchingLambda,
)
