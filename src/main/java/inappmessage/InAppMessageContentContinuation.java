/*
 * Holds the suspended state of createButtonContent: the action and theme kept across a suspension,
 * the resumed result and the state-machine label. On resume, invokeSuspend re-enters
 * createButtonContent with null arguments, so the saved fields supply the values.
 */
package inappmessage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for InAppMessageButtonContent.Companion.createButtonContent.
public final class InAppMessageContentContinuation extends ContinuationImpl {
    public InAppMessageAction action;
    public ButtonTheme theme;
    public Object result;
    public final InAppMessageButtonContent.Companion companion;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumption, which is the standard Kotlin coroutine
        // signal for the callee to reuse this continuation instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.companion.createButtonContent(null, null, null, this);
    }

    public InAppMessageContentContinuation(InAppMessageButtonContent.Companion inAppMessageButtonContentCompanion, ContinuationImpl continuation) {
        super(continuation);
        this.companion = inAppMessageButtonContentCompanion;
    }
}
