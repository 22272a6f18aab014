/*
 * Resumption frame for DescopeFlowWrapper.startEmailSignIn; invokeSuspend saves the resumed value
 * and calls startEmailSignIn again with this frame.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitializeContinuation extends ContinuationImpl {
   public DescopeFlowWrapper wrapper;
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public InitializeContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // The or keeps the state number in the low 31 bits and flags resumption in the sign bit.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.startEmailSignIn(null, null, this);
   }
}
