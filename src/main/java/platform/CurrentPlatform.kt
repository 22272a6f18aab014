package platform

/** The platform the app runs on, by name. */
fun currentPlatform(): String = "Android"
