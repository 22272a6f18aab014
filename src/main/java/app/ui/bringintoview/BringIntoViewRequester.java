/*
 * Contract for asking a host to bring a rectangle, supplied lazily, into view relative to the
 * given coordinates; the call may suspend.
 */
package app.ui.bringintoview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

import node.Coordinates;

public interface BringIntoViewRequester {
    Object bringIntoView(Coordinates layoutCoordinates, Function0 rect, ContinuationImpl continuation);
}
