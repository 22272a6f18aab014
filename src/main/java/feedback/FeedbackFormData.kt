/*
 * Holds one feedback form's answers: five yes-or-no flags plus free-text comments.
 */
package feedback

data class FeedbackFormData(
    val isPoorlyFormatted: Boolean,
    val isHarmful: Boolean,
    val isInaccurate: Boolean,
    val isNotFollowingInstructions: Boolean,
    val isVague: Boolean,
    val comments: String
)
