/*
 * Paging request for a fresh load that carries how many pages to preload; EventCollector passes
 * pagePreloadCount to loadInitial.
 */
package app.paging;

import text.ComposeErrorsKt;

public final class RefreshEvent implements SearchCallback {
    public final int pagePreloadCount;

    public RefreshEvent(int pagePreloadCount) {
        this.pagePreloadCount = pagePreloadCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefreshEvent)) {
            return false;
        } else {
            RefreshEvent event = (RefreshEvent) other;
            // Equality depends on pagePreloadCount alone, which agrees with hashCode.
            return this.pagePreloadCount == event.pagePreloadCount;
        }
    }

    @Override
    public final int hashCode() {
        // startPage is always 0
        int startPageHash = Integer.hashCode(0) * 31;
        // Because the start-page term is zero, the hash equals the count; for example, 5 hashes to
        // 5.
        return Integer.hashCode(this.pagePreloadCount) + startPageHash;
    }

    @Override
    public final String toString() {
        // The text always shows startPage=0 first, then the count inside the closing parenthesis.
        return ComposeErrorsKt.appendField(new StringBuilder("Refresh(startPage=0, pagePreloadCount="), this.pagePreloadCount, ")");
    }
}
