package app.paging

/**
 * What a pager is doing: idle, loading a page at the end of the list, or refreshing from the top
 * (see LoadingItemContent, which shows the bottom or top spinner for them).
 */
sealed interface LoadStates

data object IdleState : LoadStates

data object LoadingState : LoadStates

data object RefreshingState : LoadStates
