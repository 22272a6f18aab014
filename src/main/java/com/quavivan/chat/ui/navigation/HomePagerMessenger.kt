/*
 * Lets any code request a home pager page through one shared flow that pager collectors observe.
 */
package com.quavivan.chat.ui.navigation

import com.quavivan.chat.ui.view.HomePage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Ability to switch home pager pages by emitting page requests
 */
object HomePagerMessenger {

    /**
     * There is no replay, so requests sent while no collector is active are lost.
     */
    private val _pageRequests = MutableSharedFlow<HomePage>(
        extraBufferCapacity = 1,
    )

    val pageRequests: SharedFlow<HomePage> = _pageRequests

    fun goTo(page: HomePage) = _pageRequests.tryEmit(page)

    fun goToCHRP() = goTo(HomePage.CHRP)

    fun goToLaunch() = goTo(HomePage.LAUNCH)
}
