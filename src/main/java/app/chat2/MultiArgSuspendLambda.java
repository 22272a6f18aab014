/*
 * Suspend lambda taking two values plus a continuation that combines its inputs into a Pair or a
 * Triple, with kind choosing the shape. invoke builds a fresh instance that carries the arguments
 * in source and items, then runs invokeSuspend on it straight away. No branch suspends, so the
 * tuple comes straight back to the caller.
 */
package app.chat2;

import app.promotion.Source;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class MultiArgSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  /**
   * Holds the second input in kinds 0, 1 and 3, and the first input in kind 2.
   */
  public Object items;
  public Object source;

  public final int kind;
  /**
   * arity is passed to SuspendLambda; every call here uses 3, which counts the continuation.
   */
  public MultiArgSuspendLambda(int arity, int kind, Continuation continuation) {
    super(arity, continuation);
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second, Object completion) {
    switch (kind) {
      case 0: {
        Source promoSource = (Source) first;
        List list = (List) second;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps separate invocations from sharing source and items.
        MultiArgSuspendLambda lambda = new MultiArgSuspendLambda(3, 0, continuation);
        lambda.source = promoSource;
        lambda.items = list;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }

      case 1: {
        Pair sitdetailEntry = (Pair) first;
        List list = (List) second;
        Continuation continuation = (Continuation) completion;
        MultiArgSuspendLambda lambda = new MultiArgSuspendLambda(3, 1, continuation);
        lambda.source = sitdetailEntry;
        lambda.items = list;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }

      case 2: {
        List list = (List) first;
        List list2 = (List) second;
        Continuation continuation = (Continuation) completion;
        MultiArgSuspendLambda lambda = new MultiArgSuspendLambda(3, 2, continuation);
        // Kind 2 stores the arguments the other way round, and its invokeSuspend reads them back
        // the same way, so the output keeps the order (first, second).
        lambda.items = list;
        lambda.source = list2;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }

      // Any kind other than 0, 1 or 2 lands here and pairs the two arguments without casting them.
      default: {
        Continuation continuation = (Continuation) completion;
        MultiArgSuspendLambda lambda = new MultiArgSuspendLambda(3, 3, continuation);
        lambda.source = first;
        lambda.items = second;
        return lambda.invokeSuspend(Unit.INSTANCE);
      }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    switch (kind) {
      case 0: {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if result carries a failure; invoke always passes Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(result);
        Source promoSource = (Source) this.source;
        List licenses = (List) this.items;
        return new Pair(promoSource, licenses);
      }

      case 1: {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Pair sitdetailEntry = (Pair) this.source;
        List entries = (List) this.items;
        Source promoSource = (Source) sitdetailEntry.getFirst();
        List licenses = (List) sitdetailEntry.getSecond();
        // Flattens the earlier pair: Pair(s, L1) with L2 yields Triple(s, L1, L2).
        return new Triple(promoSource, licenses, entries);
      }

      case 2: {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List licenses = (List) this.items;
        List context = (List) this.source;
        return new Pair(licenses, context);
      }

      default: {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Object capturedException = this.source;
        Object pendingException = this.items;
        return new Pair(capturedException, pendingException);
      }
    }
  }
}
