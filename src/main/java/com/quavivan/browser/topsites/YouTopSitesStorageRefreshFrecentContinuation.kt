@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.topsites

import kotlin.coroutines.Continuation

/** Holds the suspended state of YouTopSitesStorage.refreshFrecent. */
class YouTopSitesStorageRefreshFrecentContinuation(val storage: YouTopSitesStorage, completion: Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    /**
     * No locals are kept here for refreshFrecent, only label and result.
     */
    var label: kotlin.Int = 0

    var result: Result<Any?> = Result.success(null)

    /**
     * Re-enters refreshFrecent with this object so it resumes rather than restarts.
     */
    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function.
        this.label = label or kotlin.Int.MIN_VALUE
        return storage.refreshFrecent(null, this)
    }

}
