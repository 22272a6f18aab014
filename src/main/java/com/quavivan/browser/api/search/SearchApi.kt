package com.quavivan.browser.api.search

/**
 * Declares no members; YouSearchApi extends it as the web search API type.
 */
abstract class SearchApi
