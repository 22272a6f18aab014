/*
 * Resumes Graph.execute after it suspends, following the Kotlin coroutine continuation pattern.
 * invokeSuspend stores the value it is resumed with in result, sets the sign bit of state, and
 * calls execute on the outer graph with itself. The remaining fields carry values for execute
 * across the suspension.
 */
package app.graph;

import app.config.LoadConfig;
import app.image.request.ImageRequest;
import app.image.request.RequestLoader;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Graph resultStore;
    public RequestLoader loader;
    public ImageRequest cache;
    public RequestTracker tracker;
    public Renderable listener;
    public LoadConfig config;
    public Object result;
    public int state;
    public final Graph outer;

    public LoadContinuation(Graph outer, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Flag the resumed call before re-entering the suspended method.
        state |= Integer.MIN_VALUE;
        return outer.execute(null, 0, this);
    }
}
