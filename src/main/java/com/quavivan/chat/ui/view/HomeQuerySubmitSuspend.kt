/*
 * A suspend block that saves the current tab as the previous tab and resets the view model when
 * the query is sent from the launch page. It then submits the query behind a connection check and
 * animates the pager to the chat page.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Submits the query from the home page and moves the pager to the chat page.
 */
internal class HomeQuerySubmitSuspend(
    private val vm: CHRPViewModel,
    private val pagerState: PagerState,
    private val selectedTab: MutableState<HomeTab>,
    private val previousTab: MutableState<HomeTab>,
    private val selectedPage: MutableState<HomePage>,
    private val query: String,
    private val platformClearFocus: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalFoundationApi::class)
    override suspend fun invoke(scope: CoroutineScope) {

        previousTab.value = selectedTab.value

        // Only a query sent from the launch page first stops generation, resets the view model and
        // cancels the share-link job. On the chat page the view model is left as it is.
        if (selectedPage.value == HomePage.LAUNCH) {
            vm.stopGenerating()
            vm.reset(true)
            vm.cancelGenerateShareLinkJob()
        }

        vm.checkConnectionStatus {
            vm.submit(query)
            platformClearFocus()
        }

        pagerState.animateScrollToPage(HomePage.entries.indexOf(HomePage.CHRP))
    }
}
