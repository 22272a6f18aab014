/*
 * Coroutine body that empties a pager. The raw item list becomes an empty list, transformedState
 * gets a TransformedData wrapping an empty list, and paginationState goes back to EmptyState.
 * create binds the same view model to a new completion, invoke runs it at once, and the body never
 * suspends.
 */
package app.paging;

import java.util.List;

import flow.Dispatcher;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearStateSuspend extends SuspendLambda implements Function2 {
    public final PagerBase viewModel;

    public ClearStateSuspend(PagerBase viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new ClearStateSuspend(this.viewModel, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearStateSuspend)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // If the coroutine was resumed with a failure, this rethrows it before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(result);
        List emptyItems = CollectionsKt.emptyList();
        this.viewModel.itemsState.setValue(emptyItems);
        Dispatcher transformedState = this.viewModel.transformedState;
        // This uses the one-argument TransformedData constructor, whereas EventCollector also
        // passes totalSizeChange and pageSizeChanges.
        TransformedData transformedData = new TransformedData(CollectionsKt.emptyList());
        transformedState.emit(null, transformedData);
        Dispatcher paginationState = this.viewModel.paginationState;
        EmptyState emptyState = EmptyState.INSTANCE;
        // Pagination is reset last, after both item states are empty.
        paginationState.emit(null, emptyState);
        return Unit.INSTANCE;
    }
}
