package app.context

import android.app.Activity
import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/** The application context together with the current activity, when there is one. */
class ContextHolder(
    val context: Context,
    private val activityReference: AtomicReference<Activity?>,
) {
    /** The current activity, else the application context. */
    fun current(): Context = activityReference.get() ?: context
}
