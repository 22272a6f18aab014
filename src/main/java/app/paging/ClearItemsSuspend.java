/*
 * Coroutine body that sets a given item list on a pager and then resets its pagination state to
 * EmptyState. create copies the owner and the list into a new instance tied to the completion, and
 * invoke runs that copy at once.
 */
package app.paging;

import java.util.List;

import flow.Dispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearItemsSuspend extends SuspendLambda implements Function2 {
  public final PagingCache owner;
  public final List items;

  public ClearItemsSuspend(
      PagingCache owner,
      List items,

      Continuation completion
  ) {
    super(2, completion);
    this.owner = owner;
    this.items = items;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The value argument is ignored; only owner, items and the new completion carry over.
    return new ClearItemsSuspend(this.owner, items, completion);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return (
        (ClearItemsSuspend) this.create((CoroutineScope) scope, (Continuation) continuation))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);
    // PagingCache can be assigned to a PagerBase variable, so itemsState and paginationState are
    // read as PagerBase fields.
    PagerBase pager = this.owner;
    List data = this.items;
    // Items are set first, then pagination goes to EmptyState. The body has no suspension point,
    // so both happen in one run and Unit is always returned.
    pager.itemsState.setValue(data);
    Dispatcher paginationState = pager.paginationState;
    paginationState.emit(null, EmptyState.INSTANCE);
    return Unit.INSTANCE;

  }
}
