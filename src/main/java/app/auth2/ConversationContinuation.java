/*
 * Resumption frame for DescopeFlowWrapper.startOAuth, which re-enters startOAuth with this object
 * after recording the resumed result.
 */
package app.auth2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DescopeFlowWrapper owner;

   public ConversationContinuation(DescopeFlowWrapper owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      int currentLabel = this.label;
      // Or-ing in Integer.MIN_VALUE leaves the low state bits intact; label 3 becomes -2147483645.
      this.label = currentLabel | Integer.MIN_VALUE;
      return this.owner.startOAuth(null, this);
   }
}
