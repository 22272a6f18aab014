/*
 * Resumption frame for AuthProvider.exchangeCode; invokeSuspend records the result, flags label
 * and re-enters exchangeCode with this object in place of fresh arguments.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExchangeCodeContinuation extends ContinuationImpl {
    public Object value;
    public String code;
    public String state;
    public Object result;
    public int label;
    public final AuthProvider owner;

    public ExchangeCodeContinuation(AuthProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Example: label 0 becomes Integer.MIN_VALUE itself.
        this.label |= Integer.MIN_VALUE;
        return this.owner.exchangeCode(null, null, this);
    }
}
