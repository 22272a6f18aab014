/*
 * Hands an activity result to the application's pending promise, completing it only while it is
 * still active. If no promise is pending, it logs an error instead. Equality and hashing both go
 * through a function reference built from the owner and its onResult method.
 */
package app.chat.tasks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.quavivan.chat.YouApplication
import di.diDirect
import app.helpers.AppUtils
import org.kodein.di.instance
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityResultHandler(val owner: MediaPicker) : ActivityResultCallback<ActivityResult>, FunctionAdapter {
    override fun onActivityResult(result: ActivityResult) {
        val promise = diDirect.instance<YouApplication>().pendingActivityResult
        if (promise != null) {
            // A promise that is already completed or cancelled is skipped, so a late or duplicate
            // result is dropped.
            if (promise.isActive) {
                promise.complete(result)
            }
        } else {
            // Kind 4 gives the null-promise message, built only if the logger invokes it.
            AppUtils.logError(AppUtils.logger(), null, false, null, null, null, null, null, null, LogMessageLambda(4), 2046)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any adapter with a matching delegate counts as equal, not only this class.
        return if (other is ActivityResultCallback<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false
    }

    override fun getFunctionDelegate(): Function<*> {
        return FunctionReferenceImpl(
            1, owner, MediaPicker::class.java, "onResult",
            "onResult(Landroidx/activity/result/ActivityResult;)V", 0
        )
    }

    /**
     * A new delegate is built on each call, so the hash rests on that reference's own hashCode.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
