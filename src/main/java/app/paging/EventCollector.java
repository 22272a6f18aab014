/*
 * Flow collector that feeds a pager from one of two kinds of stream, chosen by classId at
 * construction. With id 0 it receives paging requests and turns each one into a call to loadNext,
 * loadPrevious or loadInitial on the view model. With any other id it receives a range-and-items
 * pair, runs the view model's transform on it, stores the result in loadState and publishes the
 * plain items on transformedState.
 */
package app.paging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import errors.DIException;
import flow.Dispatcher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.flow.FlowCollector;

public final class EventCollector implements FlowCollector {
    public final int classId;
    public final PagerBase viewModel;

    public EventCollector(PagerBase viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        PagerBase pager;
        // Only id 0 takes the request path; every other id, not just 1, takes the pair path.
        switch (this.classId) {
            case 0:
                SearchCallback event = (SearchCallback) value;
                Object loadResult;
                if (event instanceof LoadPage) {
                    LoadPage loadPage = (LoadPage) event;
                    // Ordinal 0 calls loadNext, 1 calls loadPrevious, and any other value throws
                    // DIException. For example, LoadPage with ordinal 1 and page 3 calls
                    // loadPrevious(3, continuation).
                    int ordinal = loadPage.location.ordinal();
                    int page = loadPage.page;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new DIException();
                        }

                        pager = this.viewModel;
                        loadResult = pager.loadPrevious(page, continuation);
                        // COROUTINE_SUSPENDED is passed through so the caller suspends too; any
                        // finished result is replaced by Unit.
                        return loadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadResult : Unit.INSTANCE;
                    }

                    pager = this.viewModel;
                    loadResult = pager.loadNext(page, continuation);
                    return loadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadResult : Unit.INSTANCE;
                }

                // Any event other than LoadPage or RefreshEvent throws DIException.
                if (!(event instanceof RefreshEvent)) {
                    throw new DIException();
                }

                pager = this.viewModel;
                RefreshEvent refresh = (RefreshEvent) event;
                loadResult = pager.loadInitial(refresh.pagePreloadCount, continuation);
                return loadResult == CoroutineSingletons.COROUTINE_SUSPENDED ? loadResult : Unit.INSTANCE;
            default:
                Pair pair = (Pair) value;
                IntRange range = (IntRange) pair.getFirst();
                List items = (List) pair.getSecond();
                pager = this.viewModel;
                // transform takes the range first and the list second, and it must return a
                // MappedTransformedData or the cast fails.
                MappedTransformedData mapped = (MappedTransformedData) pager.transform.invoke(range, items);
                pager.loadState.setValue(mapped);
                Dispatcher dispatcher = pager.transformedState;
                Iterable mappedItems = mapped.items;
                // Each TransformedItem is unwrapped to its item in the same order, so the
                // published list has one entry per mapped item.
                ArrayList transformedItems = new ArrayList(CollectionsKt.e(mappedItems));
                Iterator<TransformedItem> iterator = mappedItems.iterator();
                while (iterator.hasNext()) {
                    transformedItems.add(((TransformedItem) iterator.next()).item);
                }
                // The mapped size-change values are carried through unchanged.
                TransformedData transformedData = new TransformedData(transformedItems, mapped.totalSizeChange, mapped.pageSizeChanges);
                dispatcher.emit(null, transformedData);
                return Unit.INSTANCE;
        }
    }
}
