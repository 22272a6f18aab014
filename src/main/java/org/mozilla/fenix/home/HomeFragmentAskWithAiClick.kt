/*
 * Turns a free-text query into a chat-mode search URL and opens it in the browser, with the home
 * screen as origin.
 */
package org.mozilla.fenix.home

import org.mozilla.fenix.ext.getHomeActivity
import mozilla.components.support.ktx.kotlin.urlEncode
import org.mozilla.fenix.BrowserDirection

class HomeFragmentAskWithAiClick(private val homeFragment: HomeFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        val youChatSearchUrlTemplate =
            "https://assistant.example/search?q={searchTerms}&tbm=chat&chatMode=default"
        // The query is URL-encoded before it is put into the template, so an & or = typed by the
        // user cannot split into extra URL parameters.
        val youChatUrl =
            youChatSearchUrlTemplate.replace("{searchTerms}", query.urlEncode())
        // hideControls is always added after the template's own parameters.
        val urlWithParam = "$youChatUrl&hideControls=true"
        homeFragment.getHomeActivity().openToBrowserAndLoad(
            urlWithParam,
            true,
            BrowserDirection.FromHome,
        )
    }

}
