/*
 * Coroutine body with the same steps as SetItemsSuspend: it emits the given list on the owner's
 * itemsState, then emits EmptyState on paginationState. create copies owner and items into a new
 * instance for the new completion, invoke runs it at once, and the body finishes in one pass with
 * Unit.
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

public final class SetOwnerItemsSuspend extends SuspendLambda implements Function2 {
    public final PagingCache owner;
    public final List items;

    public SetOwnerItemsSuspend(final PagingCache owner, final List items, final Continuation $completion) {
        super(2, $completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return (Continuation)(new SetOwnerItemsSuspend(this.owner, this.items, $completion));
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((SetOwnerItemsSuspend)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume rethrows here, so neither state changes.
        kotlin.ResultKt.throwOnFailure($result);
        PagerBase pager = this.owner;
        List newItems = this.items;
        Dispatcher state = pager.itemsState;
        // Items must go first and pagination second. In the reverse order, EmptyState would be
        // published while the old list is still current.
        state.emit(null, newItems);
        state = pager.paginationState;
        EmptyState emptyState = EmptyState.INSTANCE;
        state.emit(null, emptyState);
        return Unit.INSTANCE;
    }
}
