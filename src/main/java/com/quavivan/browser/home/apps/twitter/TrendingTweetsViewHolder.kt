/*
 * Shows a home-screen row of trending tweets in a Compose view and fetches them once when the
 * holder is created. The init block sets a loading flag, requests tweets on the IO dispatcher
 * within the view lifecycle owner's scope, stores any result in observable state and then clears
 * the flag. Content reads both state holders, so the widget redraws as they change, and it
 * forwards user taps to the interactor.
 */
package com.quavivan.browser.home.apps.twitter

import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import com.quavivan.browser.api.twitter.Tweet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.quavivan.browser.components.home.apps.TrendingTweetsWidget
import com.quavivan.browser.utils.response.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.home.HomeFragmentStore
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.home.sessioncontrol.TrendingTweetsInteractor

class TrendingTweetsViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
    @Suppress("UNUSED_PARAMETER") store: HomeFragmentStore,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    /**
     * This assignment compiles only because SessionControlInteractor is a
     * TrendingTweetsInteractor; the narrower type limits this holder to tweet actions.
     */
    private val interactor: TrendingTweetsInteractor = interactor

    /**
     * Starts empty, so the widget has no tweets until a request succeeds, and it stays empty after
     * an error.
     */
    private val tweetState = mutableStateOf(emptyList<Tweet>())
    private val loadingState = mutableStateOf(false)

    @Composable
    override fun Content() {
        // remember wraps the existing field, and reading value subscribes this composition to
        // later writes.
        val tweets = remember { tweetState }.value
        val loading = remember { loadingState }.value
        
        TrendingTweetsWidget(
            tweets = tweets,
            loading = loading,
            disable = { },
            onTrendClicked = { interactor.onTwitterTrendClicked(it) },
            onLinkClicked = { url -> interactor.onTweetClick(url) },
            onUserClicked = { username -> interactor.onTwitterUserClicked(username) },
            onOpen = interactor::onTweetOpened
        )
    }

    init {
        loadingState.value = true
        // lifecycleScope cancels this coroutine when the owner is destroyed, so a late response is
        // dropped.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val context = view.context
            when (val response = context.components.core.trendingTweetsApi.getTrendingTweets()) {
                is Response.Success<*> -> {
                    // Generic types are erased at runtime, so the Success check cannot confirm the
                    // element type, and this cast relies on getTrendingTweets returning tweets.
                    @Suppress("UNCHECKED_CAST")
                    val tweets = (response as Response.Success<List<Tweet>>).data
                    tweetState.value = tweets
                }

                is Response.Error<*> -> {
                    val exception = (response as Response.Error<String>).ex
                    // A failure is only logged, and the tweet state keeps its previous value.
                    Log.w("You.com", "Unable to get trending tweets: $exception")
                }
            }
            // Loading ends only once the request has finished.
            loadingState.value = false
        }
    }

    companion object {
        /**
         * Created once, when the class loads, giving this holder kind an id that is unique within
         * the process.
         */
        @IdRes
        val LAYOUT_ID = View.generateViewId()
    }
}
