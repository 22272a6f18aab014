package app.activity

import android.app.Activity
import java.util.concurrent.atomic.AtomicReference

/** The activity in the foreground, set by the activity itself; read through ActivityProvider. */
object CurrentActivity {
    val reference = AtomicReference<Activity?>(null)
}
