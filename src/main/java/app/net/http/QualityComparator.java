/*
 * Sorts HeaderValue items by their quality weight; any other element type fails the cast.
 */
package app.net.http;

import io.ktor.http.HeaderValue;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class QualityComparator implements Comparator {
    // orders by descending quality
    @Override
    public int compare(Object arg1, Object arg2) {
        // Swapping the arguments reverses the order: compare(q=0.5, q=1.0) returns a positive
        // value, so 1.0 sorts first.
        HeaderValue a = (HeaderValue) arg2;
        HeaderValue b = (HeaderValue) arg1;
        return ComparisonsKt.compareValues(a.getQuality(), b.getQuality());
    }
}
