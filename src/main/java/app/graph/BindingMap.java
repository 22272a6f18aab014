/*
 * Holds an ordered mutable map; the second constructor starts from a copy of the extras' entries.
 */
package app.graph;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class BindingMap {
    public final Map entries;

    public BindingMap() {
        entries = new LinkedHashMap();
    }

    public BindingMap(Extras extras) {
        entries = MapsKt.toMutableMap(extras.entries);
    }
}
