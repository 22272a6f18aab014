/*
 * A serializable record of one user rating of a question-and-answer pair. It holds five
 * negative-category flags, a positive flag and free-text comments. The secondary constructor
 * builds the same record for negative feedback without naming the positive flag.
 */
package analytics.events

import kotlinx.serialization.Serializable

/**
 * The plugin serializer covers only the primary constructor's nine properties, none with defaults,
 * so all are required when decoding. In the secondary constructor, the trailing positional false
 * and comments line up with isPositiveFeedback and comments in declaration order.
 */
@Serializable
data class AnalyticsResponseFeedback(
    val question: String,
    val answer: String,
    val isNegativeFormattingOrStyle: Boolean,
    val isNegativeHarmful: Boolean,
    val isNegativeInaccurate: Boolean,
    val isNegativeInstructionFollowing: Boolean,
    val isNegativeVague: Boolean,
    val isPositiveFeedback: Boolean,
    val comments: String,
) {
    /**
     * Creates feedback with [isPositiveFeedback] set to false.
     */
    constructor(
        question: String,
        answer: String,
        isNegativeFormattingOrStyle: Boolean,
        isNegativeHarmful: Boolean,
        isNegativeInaccurate: Boolean,
        isNegativeInstructionFollowing: Boolean,
        isNegativeVague: Boolean,
        comments: String,
    ) : this(
        question = question,
        answer = answer,
        isNegativeFormattingOrStyle = isNegativeFormattingOrStyle,
        isNegativeHarmful = isNegativeHarmful,
        isNegativeInaccurate = isNegativeInaccurate,
        isNegativeInstructionFollowing = isNegativeInstructionFollowing,
        isNegativeVague = isNegativeVague,
        false,
        comments
    )
}
