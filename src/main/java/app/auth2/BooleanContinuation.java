/*
 * Resumption frame for DescopeFlowWrapper.logout; invokeSuspend saves the result, marks label as
 * resuming and re-enters logout with this object.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BooleanContinuation extends ContinuationImpl {
   public DescopeFlowWrapper wrapper;
   public boolean flag;
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public BooleanContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // The top bit set here flags a resumed call while the low bits keep the state; label 2
      // becomes -2147483646.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.logout(false, this);
   }
}
