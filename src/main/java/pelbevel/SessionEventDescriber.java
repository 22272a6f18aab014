/*
 * Produces a log line for a chat event when invoked. $kind picks both the wording and the
 * ChatEvent subtype that payload is cast to. Kind 0 accepts any event, while kind 1, kind 2 and
 * every other value cast without checking, so a payload of the wrong subtype throws
 * ClassCastException.
 */
package pelbevel;

import app.chat.model.ChatEvent;
import app.chat.model.ClarificationQuestionsToken;
import app.chat.model.ModeLimits;
import app.chat.model.RateLimitsEvent;
import k8.a_2;

public final class SessionEventDescriber implements a_2 {
    public final int $kind;
    public final ChatEvent payload;

    /**
     * Takes the event first and the kind second, the reverse of EventMessageSupplier's argument
     * order.
     */
    public SessionEventDescriber(ChatEvent chatEvent, int i) {
        this.$kind = i;
        this.payload = chatEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // Uses the event's own string form, so a null payload yields "Received token:
                // null".
                return "Received token: " + this.payload;
            case 1:
                StringBuilder sb = new StringBuilder("Rate limits updated: ");
                sb.append(((RateLimitsEvent) this.payload).data);
                return sb.toString();
            case 2:
                StringBuilder sb2 = new StringBuilder("Mode limits updated: ");
                sb2.append(((ModeLimits) this.payload).data);
                return sb2.toString();
            // Every kind other than 0, 1 and 2, negatives included, is handled here.
            default:
                StringBuilder sb3 = new StringBuilder("Clarification questions received: ");
                sb3.append(((ClarificationQuestionsToken) this.payload).data);
                return sb3.toString();
        }
    }
}
