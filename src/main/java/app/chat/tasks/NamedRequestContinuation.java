/*
 * Resumable state for AndroidSystemApis.showConfirmationAlert, holding a NamedRequest and a name;
 * on resume it saves the value, sets label's sign bit and re-enters that method.
 */
package app.chat.tasks;


public final class NamedRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final AndroidSystemApis owner;
    public NamedRequest request;
    public String name;

    public NamedRequestContinuation(AndroidSystemApis owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showConfirmationAlert(null, this);
    }
}
