/*
 * Resumable frame for YouTopSitesStorage.fetch: invokeSuspend stores the incoming result, marks
 * label, and re-enters fetch with null plus this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.topsites

import kotlin.coroutines.Continuation

/** Holds the suspended state of YouTopSitesStorage.fetch. */
class YouTopSitesStorageFetchContinuation(val storage: YouTopSitesStorage,
                                          completion: Continuation<Any?>?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var countSpill: kotlin.Int = 0

    var storageSpill: YouTopSitesStorage? = null

    var fetchSpill: YouTopSitesStorage.TopSiteAction.Fetch? = null

    var listSpill: kotlin.collections.List<*>? = null

    var flowSpill: kotlinx.coroutines.flow.StateFlowImpl<*>? = null

    /**
     * Starts at 0 for a first call; a resume ORs in Int.MIN_VALUE, so label 1 becomes -2147483647.
     */
    var label: kotlin.Int = 0

    /**
     * Holds a null success until the first resume replaces it.
     */
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): kotlin.Any? {
        this.result = result
        // Flags the call as a resumption of the suspended function.
        this.label = label or kotlin.Int.MIN_VALUE
        return storage.fetch(null, this)
    }

}
