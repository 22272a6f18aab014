/*
 * Holds the suspended state of createInAppMessage. It keeps three saved objects, a flag, a
 * Resource and a string across suspensions, along with the resumed result and the label.
 * invokeSuspend re-enters createInAppMessage with null and false arguments, so the saved fields
 * drive the resumed call.
 */
package inappmessage;

import org.jetbrains.compose.resources.Resource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for InAppMessage.Companion.createInAppMessage.
public final class InAppMessageContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final InAppMessage.Companion companion;
    public Resource state;
    public String savedText;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that it is being resumed rather than called fresh, so it
        // picks up its state from this object.
        this.label |= Integer.MIN_VALUE;
        return this.companion.createInAppMessage(null, null, null, null, false, null, this);
    }

    public InAppMessageContinuation(InAppMessage.Companion inAppMessageCompanion, ContinuationImpl continuation) {
        super(continuation);
        this.companion = inAppMessageCompanion;
    }
}
