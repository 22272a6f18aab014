package logging

/** Log tags shared by several classes. */
object LogTags {
    const val NAVIGATION = "Navigation"
}
