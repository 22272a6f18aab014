/*
 * Holds the saved state of a suspended ResourceFormatter.formatBanner call: the StringResource in
 * L$0, the resumed result and the state label. When resumed, it sets label's sign bit and calls
 * formatBanner again, passing itself.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of ResourceFormatter.formatBanner.
public final class BannerFormatContinuation extends ContinuationImpl {
    public StringResource L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ResourceFormatter.formatBanner(null, this);
    }

    public BannerFormatContinuation(Continuation continuation) {
        super(continuation);
    }
}
