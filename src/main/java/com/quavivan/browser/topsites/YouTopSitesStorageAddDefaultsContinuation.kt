@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.topsites

import kotlin.coroutines.Continuation

/** Holds the suspended state of YouTopSitesStorage.addDefaults. */
class YouTopSitesStorageAddDefaultsContinuation(
    val storage: YouTopSitesStorage, completion: Continuation<Any?>?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    /**
     * These fields keep addDefaults' storage and AddDefaults action alive while it is suspended.
     */
    var storageSpill: YouTopSitesStorage? = null

    var addDefaultsSpill: YouTopSitesStorage.TopSiteAction.AddDefaults? = null

    var label: kotlin.Int = 0

    var result: Result<Any?> = Result.success(null)

    /**
     * Stores the outcome, then re-enters addDefaults with this object so it resumes at label
     * instead of restarting.
     */
    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function.
        this.label = label or kotlin.Int.MIN_VALUE
        return storage.addDefaults(null, this)
    }

}
