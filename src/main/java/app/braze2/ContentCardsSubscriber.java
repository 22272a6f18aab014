/*
 * Routes a subscribed event to one of two static handlers on a content cards fragment, chosen by
 * the int tag given at construction, so one class serves two subscriptions.
 */
package app.braze2;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsSubscriber implements IEventSubscriber {
    public final int eventType;
    public final ContentCardsFragment fragment;

    public ContentCardsSubscriber(ContentCardsFragment contentCardsFragment, int tag) {
        this.eventType = tag;
        this.fragment = contentCardsFragment;
    }

    @Override
    public final void trigger(Object event) {
        switch (this.eventType) {
            case 0:
                // Only tag 0 reads the event, and it must be a ContentCardsUpdatedEvent or the
                // cast throws.
                ContentCardsFragment.h(this.fragment, (ContentCardsUpdatedEvent) event);
                break;
            // Any tag other than 0 takes this branch and drops the event argument.
            default:
                ContentCardsFragment.i(this.fragment);
                break;
        }
    }
}
