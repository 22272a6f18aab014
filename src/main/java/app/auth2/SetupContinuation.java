/*
 * Resumption frame for DescopeFlowWrapper.resumeFlowWithUri, which invokeSuspend re-enters with
 * this object after recording the resumed result.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetupContinuation extends ContinuationImpl {
   public DescopeFlowWrapper wrapper;
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public SetupContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // Only the top bit is added, so label keeps its state in the low 31 bits; 3 becomes
      // -2147483645.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.resumeFlowWithUri((String)null, this);
   }
}
