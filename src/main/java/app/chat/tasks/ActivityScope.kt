package app.chat.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The coroutine scope of work tied to the activity, bound as "activityScope". */
class ActivityScope : CoroutineScope by MainScope()
