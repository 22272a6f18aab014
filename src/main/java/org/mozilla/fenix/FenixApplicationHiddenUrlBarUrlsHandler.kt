/*
 * Turns a comma-separated host list into the hidden-URL-bar list; blank input gives an empty list,
 * and parts are not trimmed, so "a, b" keeps " b".
 */
package org.mozilla.fenix

internal class HiddenUrlBarUrlsHandler(private val application: FenixApplication) :
    (String) -> Unit by { hostList ->
        val urlsList = hostList.takeIf { it.isNotBlank() }?.split(',') ?: emptyList()
        application.components.core.urlsWithHiddenUrlBar = urlsList
    }
