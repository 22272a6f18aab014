package focus

/**
 * The focus requests of the main activity, bound once in the DI container under the tag
 * "MainActivity.focusRequests" and handed to the Compose tree through ProvideFocusRequests.
 */
class FocusRequests
