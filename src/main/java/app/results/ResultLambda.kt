package app.results

import android.app.Application
import java.lang.ref.WeakReference

/** Weak handle on the running Application, set by YouApplication.onCreate. */
object ResultLambda {
    @Volatile
    var applicationRef: WeakReference<Application>? = null
}
