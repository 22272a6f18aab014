/*
 * Implements IBrazeEndpointProvider and F4.g_2 over a stored string; its a method casts the
 * incoming argument to G_2 and hands it with that string to FirebaseMessaging.k when kind is 1, or
 * to FirebaseMessaging.e for every other kind.
 */
package app.braze.calls;

import F4.g_2;

import com.braze.IBrazeEndpointProvider;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseTokenInvoker implements IBrazeEndpointProvider, g_2 {
    public final int kind;
    public final String endpoint;

    public FirebaseTokenInvoker(final String endpoint, final int kind) {
        this.kind = kind;
        this.endpoint = endpoint;
    }

    @Override
    public F4.h_2 a(final Object arg) {
        switch (this.kind) {
            case 1:
                return FirebaseMessaging.k(endpoint, (com.google.firebase.messaging.G_2) arg);
            default:
                return FirebaseMessaging.e(endpoint, (com.google.firebase.messaging.G_2) arg);
        }
    }
}
