/*
 * Resumption frame for DescopeFlowWrapper.startSsoRedirect: invokeSuspend stores the resumed value
 * and calls startSsoRedirect again, passing this object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public ClearContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // The sign bit of label flags resumption and keeps the state number in the low bits.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.startSsoRedirect((String)null, this);
   }
}
