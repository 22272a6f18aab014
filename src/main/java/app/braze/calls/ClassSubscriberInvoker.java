/*
 * Holds a Class, an IEventSubscriber and a boolean so that Braze.a0 or Braze.J0 can be called
 * later with them in that order, kind 0 choosing a0.
 */
package app.braze.calls;

import com.braze.events.IEventSubscriber;

/**
 * Generic wrapper for Braze static methods of shape X(Class, IEventSubscriber, boolean)
 */
public final class ClassSubscriberInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final boolean flag;
    public final Class type;
    public final IEventSubscriber subscriber;

    public ClassSubscriberInvoker(final Class type, final IEventSubscriber subscriber, final boolean flag, final int kind) {
        this.kind = kind;
        this.type = type;
        this.subscriber = subscriber;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.a0(type, subscriber, flag);
            // Any kind except 0 calls J0 with the same three stored arguments.
            default:
                return com.braze.Braze.J0(type, subscriber, flag);
        }
    }
}
