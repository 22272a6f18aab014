/*
 * Singleton NamedEntity whose getName returns search, alongside a shared empty map named
 * emptyExtras.
 */
package analytics.events;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Named entity for search */
public final class SearchEvent implements NamedEntity {
    /**
     * Built with Kotlin's emptyMap, which returns a read-only map, so it cannot serve as a place
     * to collect extras.
     */
    public static final Map emptyExtras = MapsKt.emptyMap();
    public static final SearchEvent INSTANCE = new SearchEvent();
    @Override
    public final String getName() {
        return "search";
    }
    @Override
    public final String toString() {
        return "Search";
    }
    @Override
    public final int hashCode() {
        return 1684566404;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchEvent)) {
            return false;
        }
        return true;
    }
}
