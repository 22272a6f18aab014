package com.quavivan.browser.api.news

/**
 * Declares no members; YouNewsApi extends it as the news API type.
 */
abstract class NewsApi
