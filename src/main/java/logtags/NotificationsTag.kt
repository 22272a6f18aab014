package logtags

import app.logging.TagProvider

/** The tag of the push notification records. */
object NotificationsTag : TagProvider {
    override fun getTag(): String = "Notifications"
    override val name: String = "Notifications"
}
