/*
 * A lifecycle-aware feature whose onStart hands off to start(), while onStop and stop do nothing
 * when called.
 */
package com.quavivan.browser.home.tracking

import androidx.lifecycle.LifecycleOwner
import mozilla.components.support.base.feature.LifecycleAwareFeature

class PrivacyCardFeature : LifecycleAwareFeature {

    override fun onStart(owner: LifecycleOwner) {
        start()
    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun start() {
        throw NullPointerException()
    }

    override fun stop() {

    }
}
