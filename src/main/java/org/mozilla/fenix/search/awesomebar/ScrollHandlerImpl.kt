package org.mozilla.fenix.search.awesomebar

/**
 * Made for each change of the list's scrolling; reports the start of a scroll to [onScroll].
 */
class ScrollHandlerImpl(onScroll: () -> Unit, isScrollInProgress: Boolean) {
    init {
        if (isScrollInProgress) onScroll()
    }
}
