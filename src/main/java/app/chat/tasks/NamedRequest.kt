package app.chat.tasks

/** What a confirmation alert shows: its title ([named]) and its text ([message]). */
data class NamedRequest(val named: String, val message: String)
