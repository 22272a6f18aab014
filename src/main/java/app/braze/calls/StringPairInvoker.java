/*
 * Defers one of thirty calls taking two strings, spread across Braze and classes in its
 * communication, images, models, push, storage, support and triggers packages. The constructor
 * takes kind first, unlike most invokers here, and invoke passes first and second in stored order
 * to the call the kind picks, returning its result unchanged.
 */
package app.braze.calls;

/**
 * Invokes one of the Braze library calls that take exactly two String
 * arguments and produce any result.
 */
public final class StringPairInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final String first;

    public final String second;

    /**
     * No checks are made on the strings; null values go straight to the selected call.
     */
    public StringPairInvoker(final int kind, final String first, final String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 0 to 3 call Braze directly; 4 and 5 use communication.dust.h_2, and 6 to 9 use
            // images.a_2.
            case 0:
                return com.braze.Braze.K0(first, second);
            case 1:
                return com.braze.Braze.A0(first, second);
            case 2:
                return com.braze.Braze.p0(first, second);
            case 3:
                return com.braze.Braze.I(first, second);
            case 4:
                return com.braze.communication.dust.h_2.a(first, second);
            case 5:
                return com.braze.communication.dust.h_2.b(first, second);
            case 6:
                return com.braze.images.a_2.a(first, second);
            case 7:
                return com.braze.images.a_2.d(first, second);
            case 8:
                return com.braze.images.a_2.b(first, second);
            case 9:
                return com.braze.images.a_2.c(first, second);
            // Kind 10 goes to InAppMessageHtmlBase, and 11 to 18 all go to
            // models.outgoing.event.a_2.
            case 10:
                return com.braze.models.inappmessage.InAppMessageHtmlBase.m(first, second);
            case 11:
                return com.braze.models.outgoing.event.a_2.r(first, second);
            case 12:
                return com.braze.models.outgoing.event.a_2.t(first, second);
            case 13:
                return com.braze.models.outgoing.event.a_2.f(first, second);
            case 14:
                return com.braze.models.outgoing.event.a_2.n(first, second);
            case 15:
                return com.braze.models.outgoing.event.a_2.j(first, second);
            case 16:
                return com.braze.models.outgoing.event.a_2.l(first, second);
            case 17:
                return com.braze.models.outgoing.event.a_2.b(first, second);
            // Kinds 19 to 21 reach the push classes, each through a different receiver.
            case 18:
                return com.braze.models.outgoing.event.a_2.p(first, second);
            case 19:
                return com.braze.push.BrazeFirebaseMessagingService.Companion.h(first, second);
            case 20:
                return com.braze.push.BrazeNotificationUtils.R(first, second);
            case 21:
                return com.braze.push.BrazePushReceiver.Companion.e(first, second);
            // Kinds 22 to 27 cover storage, StringUtils and WebContentUtils.
            case 22:
                return com.braze.storage.p_2.a(first, second);
            case 23:
                return com.braze.storage.x_2.a(first, second);
            case 24:
                return com.braze.support.StringUtils.b(first, second);
            case 25:
                return com.braze.support.WebContentUtils.e(first, second);
            case 26:
                return com.braze.support.WebContentUtils.c(first, second);
            case 27:
                return com.braze.support.WebContentUtils.a(first, second);
            // Kind 28 and the default share triggers.managers.a_2, so kind 29 or an unknown value
            // like 99 runs its a method.
            case 28:
                return com.braze.triggers.managers.a_2.b(first, second);
            default:
                return com.braze.triggers.managers.a_2.a(first, second);
        }
    }
}
