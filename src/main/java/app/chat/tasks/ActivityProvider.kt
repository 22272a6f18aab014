package app.chat.tasks

import android.app.Activity
import com.quavivan.chat.MainActivity
import java.util.concurrent.atomic.AtomicReference

/** Gives the activity in the foreground (set by MainActivity), or null when there is none. */
class ActivityProvider(private val reference: AtomicReference<Activity?>) {
    fun currentActivity(): MainActivity? = reference.get() as? MainActivity
}
