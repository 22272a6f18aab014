@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.topsites

import kotlin.coroutines.Continuation

/** Holds the suspended state of YouTopSitesStorage.add. */
class YouTopSitesStorageAddContinuation(val storage: YouTopSitesStorage, completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    /**
     * These fields keep add's storage, Add action and pair alive while add is suspended.
     */
    var storageSpill: YouTopSitesStorage? = null

    var addSpill: YouTopSitesStorage.TopSiteAction.Add? = null

    var pairSpill: kotlin.Pair<*, *>? = null

    var label: kotlin.Int = 0

    var result: Result<Any?> = Result.success(null)

    /**
     * Stores the outcome, then re-enters add with this object so it resumes at label instead of
     * starting over.
     */
    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function.
        this.label = label or kotlin.Int.MIN_VALUE
        return storage.add(null, this)
    }

}
