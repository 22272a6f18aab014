package pelbevel;

import analytics.events.EventDTO;
import analytics.events.EventData;
import app.chat.model.RequestStatus;
import app.state.Holder;
import app.text.StringUtils;
import chat.result.NetworkErrorState;
import k8.a_2;

public final class EventMessageSupplier implements a_2 {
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
                return ((NetworkErrorState) this.payload).getLogMessage(true);
            case 1:
                // Example: eventName tap, actionName open, featureName chat gives "event: tap,
                // open, chat"; null eventData throws here.
                Object obj = this.payload;
                StringBuilder sb = new StringBuilder("event: ");
                sb.append(((EventDTO) obj).eventName);
                sb.append(", ");
                EventData data = ((EventDTO) this.payload).eventData;
                sb.append(data.actionName);
                sb.append(", ");
                sb.append(data.featureName);
                return sb.toString();
            case 2:
                return StringUtils.concatStrings("query status: ", ((RequestStatus) this.payload).name());
            // Every kind above 2, and any negative kind, reads the Holder's current value.
            default:
                return ((Holder) this.payload).get().value;
        }
    }
}
