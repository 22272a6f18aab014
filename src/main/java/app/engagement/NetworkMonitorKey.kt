package app.engagement

/** Keeps the Braze user in step with the signed-in user. */
interface NetworkMonitorKey {
    fun changeUserId(userID: String)

    fun setEmail(email: String)
}
