package app.ui.bringintoview;

import b8.c_2;

import kotlin.jvm.functions.Function0;

import node.Coordinates;

public interface BringIntoViewRequester {
    /**
     * Implementations may return COROUTINE_SUSPENDED and later resume through the continuation.
     */
    Object bringIntoView(Coordinates layoutCoordinates, Function0 rect, c_2 continuation);
}
