/*
 * Hands each new thread to a NamedThreadFactory, so the store's threads carry that factory's fixed
 * name.
 */
package com.quavivan.browser.utils.state.internal

import java.util.concurrent.ThreadFactory
import mozilla.components.support.base.utils.NamedThreadFactory

class SideEffectStoreThreadFactory: ThreadFactory {

    private val actualFactory = NamedThreadFactory("you_chat_store_2")

    override fun newThread(r: Runnable): Thread {
        return actualFactory.newThread(r)
    }
}
