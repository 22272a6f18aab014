package feedback

/** The user's thumbs rating of one answer; None until rated. */
enum class TurnFeedback {
    None,
    ThumbsUp,
    ThumbsDown,
}

/** The rating sent for an answer, the same values as [TurnFeedback]. */
typealias ResponseFeedback = TurnFeedback
