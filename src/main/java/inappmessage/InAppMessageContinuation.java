package inappmessage;

import app.helpers.State;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for InAppMessageCompanion.createInAppMessage.
public final class InAppMessageContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final InAppMessageCompanion companion;
    public State state;
    public String savedText;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low label bits intact. The null arguments below mean
        // createInAppMessage resumes from the saved fields, not from its parameters.
        this.label |= Integer.MIN_VALUE;
        return this.companion.createInAppMessage(null, null, null, null, false, null, this);
    }

    public InAppMessageContinuation(InAppMessageCompanion inAppMessageCompanion, ContinuationImpl continuation) {
        super(continuation);
        this.companion = inAppMessageCompanion;
    }
}
