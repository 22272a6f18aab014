/*
 * Resumption frame for DescopeFlowWrapper.handleSsoCode; invokeSuspend stores the resumed result
 * and calls handleSsoCode again with this frame.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
   public DescopeFlowWrapper wrapper;
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public TokenContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // The or flags resumption in the sign bit while the low bits keep the state; for example, 2
      // becomes -2147483646.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.handleSsoCode((String)null, this);
   }
}
