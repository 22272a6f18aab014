package chatmodel

/** The part of a chat turn an action sheet was opened for; its name travels in the route. */
enum class ActionTarget {
    QUESTION,
    ANSWER,
}
