/*
 * Coroutine frame for YouTopSitesStorage.sync that extends ContinuationImpl; on resume,
 * invokeSuspend saves the result and calls sync again with null and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.topsites

import kotlin.coroutines.Continuation

/** Holds the suspended state of YouTopSitesStorage.sync. */
class YouTopSitesStorageSyncContinuation(val storage: YouTopSitesStorage,
                                         completion: Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var storageSpill: YouTopSitesStorage? = null

    var syncSpill: YouTopSitesStorage.TopSiteAction.Sync? = null

    /**
     * Zero marks a first call; after a resume the sign bit is set, so label 2 becomes -2147483646.
     */
    var label: kotlin.Int = 0

    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function.
        this.label = label or kotlin.Int.MIN_VALUE
        return storage.sync(null, this)
    }

}
