/*
 * Builds a log text or value only when invoked, with $kind choosing how payload is read. Each case
 * casts payload without a check, so the caller must pair every kind with a payload of the matching
 * type. A mismatch throws ClassCastException when invoke runs, not at construction.
 */
package pelbevel;

import analytics.events.EventDTO;
import analytics.events.EventData;
import app.chat.model.RequestStatus;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import chat.result.NetworkErrorState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EventMessageSupplier implements Function0<Object> {
    public final int $kind;
    public final Object payload;

    public EventMessageSupplier(int i, Object obj) {
        this.$kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Kind 0 returns the error state's own log message, requested with the flag set to
                // true.
                return ((NetworkErrorState) this.payload).getLogMessage(true);
            case 1:
                // Kind 1 joins the name, action and feature with commas, so name open, action tap
                // and feature chat give "event: open, tap, chat".
                Object obj = this.payload;
                StringBuilder sb = new StringBuilder("event: ");
                sb.append(((EventDTO) obj).getEventName());
                sb.append(", ");
                EventData data = ((EventDTO) this.payload).getEventData();
                sb.append(data.getActionName());
                sb.append(", ");
                sb.append(data.getFeatureName());
                return sb.toString();
            case 2:
                // Kind 2 appends the enum constant's declared name after "query status: ".
                return Intrinsics.stringPlus("query status: ", ((RequestStatus) this.payload).name());
            // Every kind above 2, and any negative kind, reads the current items of the snapshot list.
            default:
                return CollectionsKt.toList((SnapshotStateList) this.payload);
        }
    }
}
