/*
 * Resumption frame for DescopeFlowWrapper.exchangeOAuthCode; invokeSuspend stores the result and
 * calls exchangeOAuthCode again, passing this frame as the continuation.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestoreContinuation extends ContinuationImpl {
   public DescopeFlowWrapper wrapper;
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public RestoreContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // Or-ing Integer.MIN_VALUE flags resumption without losing the state number, so 2 becomes
      // -2147483646.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.exchangeOAuthCode((String)null, this);
   }
}
