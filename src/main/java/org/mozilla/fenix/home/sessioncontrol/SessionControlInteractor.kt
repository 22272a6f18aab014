/*
 * Connects the home cards to a single controller. Each small interface groups the callbacks that
 * one card needs, so a card view can depend on just its own interface. SessionControlInteractor
 * implements all of them by forwarding every callback to the matching handle method of
 * SessionControlController with the same arguments. No state is kept here: whatever a callback
 * does happens in the controller.
 */
package org.mozilla.fenix.home.sessioncontrol

import com.quavivan.browser.youapps.App
import com.quavivan.components.data.model.enums.Language
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.feature.top.sites.TopSite

/**
 * Handles what the user does on the home cards; [SessionControlInteractor] passes each call on.
 */
interface SessionControlController {
    /**
     * Each handle method receives exactly the arguments of the interactor callback that forwards
     * to it.
     */
    fun handleDismissWidgetCard()
    fun handleOnWidgetInstall()
    fun handleDismissAddonCard()
    fun handleOpenAddonSearch()
    fun handleOpenApp(app: App)
    fun handleSelectBookmark(bookmark: BookmarkNode)
    fun handleRenameBookmark(bookmark: BookmarkNode)
    fun handleSelectTopSite(topSite: TopSite)
    fun handleRenameTopSiteClicked(topSite: TopSite)
    fun handleRemoveTopSiteClicked(topSite: TopSite)
    fun handleTwitterTrendClicked(trend: String)
    fun handleTweetClick(url: String)
    fun handleTwitterUserClicked(username: String)
    /**
     * A tweet can arrive either as a url (handleTweetClick) or as a username plus tweetId pair
     * (handleTweetOpened).
     */
    fun handleTweetOpened(username: String, tweetId: String)
    fun handleChatFocused()
    fun handleSubmitChat(query: String)
    fun handleGenerateText(prompt: String)
    fun handleGenerateCode(prompt: String)
    fun handleGenerateImage(prompt: String)
    fun handleSetClipboard(text: String)
    /**
     * The only suspending handler: callers must be in a coroutine, and the result pairs a Language
     * with the text the controller produces.
     */
    suspend fun handleTranslate(from: Language, to: Language, text: String): Pair<Language, String>
    fun handleDismissVPNCard()
    /**
     * The VPN card hands over a url, while the Proton and Internxt cards open with no argument.
     */
    fun handleOpenVPN(url: String)
    fun handleDismissProtonCard()
    fun handleOpenProton()
    fun handleDismissInternxtCard()
    fun handleOpenInternxt()
    fun handleDismissHomeCustomizationCard()
    fun handleOpenWidgetEditor()
    fun handleDismissWallpaperCard()
    fun handleNavigateToWallpaperSettings()
}

/**
 * The add-on card's callbacks: dismiss the card, or open add-on search.
 */
interface AddonSuggestionInteractor {
    fun onDismissAddonCard()
    fun onOpenAddonSearch()
}

interface AppsInteractor {
    fun onOpenApp(app: App)
}

/**
 * Both bookmark callbacks take the BookmarkNode that was tapped.
 */
interface HomeBookmarksInteractor {
    fun onSelectBookmark(bookmark: BookmarkNode)
    fun onRenameBookmark(bookmark: BookmarkNode)
}

/**
 * The top-site callbacks take the TopSite the user acted on: select, rename or remove.
 */
interface TopSiteInteractor {
    fun onSelectTopSite(topSite: TopSite)
    fun onRenameTopSiteClicked(topSite: TopSite)
    fun onRemoveTopSiteClicked(topSite: TopSite)
}

interface TrendingTweetsInteractor {
    fun onTwitterTrendClicked(trend: String)
    fun onTweetClick(url: String)
    fun onTwitterUserClicked(username: String)
    fun onTweetOpened(username: String, tweetId: String)
}

interface YouChatInteractor {
    fun onChatFocused()
    fun onSubmitChat(query: String)
}

interface YouWriteInteractor {
    fun onGenerateText(prompt: String)
}

interface CodeCompleteInteractor {
    fun onGenerateCode(prompt: String)
}

/**
 * onTranslate is the only suspending callback, so the translate card has to call it from a
 * coroutine scope.
 */
interface TranslateInteractor {
    fun onSetClipboard(text: String)
    suspend fun onTranslate(from: Language, to: Language, text: String): Pair<Language, String>
}

interface VPNInteractor {
    fun onDismissVPNCard()
    fun onOpenVPN(url: String)
}

interface ProtonInteractor {
    fun onDismissProtonCard()
    fun onOpenProton()
}

interface InternxtInteractor {
    fun onDismissInternxtCard()
    fun onOpenInternxt()
}

/**
 * openWidgetEditor lacks the on prefix of the other callbacks, but it is forwarded to
 * handleOpenWidgetEditor in the same way.
 */
interface HomeCustomizationInteractor {
    fun onDismissHomeCustomizationCard()
    fun openWidgetEditor()
}

interface WallpaperInteractor {
    fun onDismissWallpaperCard()
    fun onNavigateToWallpaperSettings()
}

/**
 * Interactor for the home cards: every user action goes to [controller].
 */
@Suppress("TooManyFunctions")
class SessionControlInteractor(
    val controller: SessionControlController,
) : AddonSuggestionInteractor, AppsInteractor, HomeBookmarksInteractor, TopSiteInteractor,
    TrendingTweetsInteractor, YouChatInteractor, YouWriteInteractor, CodeCompleteInteractor,
    StableDiffusionInteractor, TranslateInteractor, VPNInteractor, ProtonInteractor,
    InternxtInteractor, HomeCustomizationInteractor, WallpaperInteractor {

    /**
     * Each override is an expression body, so its return type is inferred from the controller
     * method: Unit for all of them except onTranslate.
     */
    override fun onDismissAddonCard() = controller.handleDismissAddonCard()
    override fun onOpenAddonSearch() = controller.handleOpenAddonSearch()
    override fun onOpenApp(app: App) = controller.handleOpenApp(app)
    override fun onSelectBookmark(bookmark: BookmarkNode) = controller.handleSelectBookmark(bookmark)
    override fun onRenameBookmark(bookmark: BookmarkNode) = controller.handleRenameBookmark(bookmark)
    override fun onSelectTopSite(topSite: TopSite) = controller.handleSelectTopSite(topSite)
    override fun onRenameTopSiteClicked(topSite: TopSite) = controller.handleRenameTopSiteClicked(topSite)
    override fun onRemoveTopSiteClicked(topSite: TopSite) = controller.handleRemoveTopSiteClicked(topSite)
    override fun onTwitterTrendClicked(trend: String) = controller.handleTwitterTrendClicked(trend)
    override fun onTweetClick(url: String) = controller.handleTweetClick(url)
    override fun onTwitterUserClicked(username: String) = controller.handleTwitterUserClicked(username)
    override fun onTweetOpened(username: String, tweetId: String) = controller.handleTweetOpened(username, tweetId)
    override fun onChatFocused() = controller.handleChatFocused()
    override fun onSubmitChat(query: String) = controller.handleSubmitChat(query)
    override fun onGenerateText(prompt: String) = controller.handleGenerateText(prompt)
    override fun onGenerateCode(prompt: String) = controller.handleGenerateCode(prompt)
    /**
     * onGenerateImage implements StableDiffusionInteractor and forwards the prompt to
     * handleGenerateImage.
     */
    override fun onGenerateImage(prompt: String) = controller.handleGenerateImage(prompt)
    override fun onSetClipboard(text: String) = controller.handleSetClipboard(text)
    /**
     * Suspends for as long as handleTranslate does and returns that method's Language and text
     * pair unchanged.
     */
    override suspend fun onTranslate(from: Language, to: Language, text: String) = controller.handleTranslate(from, to, text)
    override fun onDismissVPNCard() = controller.handleDismissVPNCard()
    override fun onOpenVPN(url: String) = controller.handleOpenVPN(url)
    override fun onDismissProtonCard() = controller.handleDismissProtonCard()
    override fun onOpenProton() = controller.handleOpenProton()
    override fun onDismissInternxtCard() = controller.handleDismissInternxtCard()
    override fun onOpenInternxt() = controller.handleOpenInternxt()
    override fun onDismissHomeCustomizationCard() = controller.handleDismissHomeCustomizationCard()
    override fun openWidgetEditor() = controller.handleOpenWidgetEditor()
    override fun onDismissWallpaperCard() = controller.handleDismissWallpaperCard()
    override fun onNavigateToWallpaperSettings() = controller.handleNavigateToWallpaperSettings()
}
