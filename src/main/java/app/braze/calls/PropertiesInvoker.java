/*
 * Holds a string key and a BrazeProperties object and, when invoked, passes both in that order to
 * Braze.W0 for kind 0 or to a_2.b in com.braze.models.outgoing.event for any other kind.
 */
package app.braze.calls;

import com.braze.models.outgoing.BrazeProperties;

/**
 * Generic invoker for Braze library calls that
 * take a String and a BrazeProperties parameter.
 */
public final class PropertiesInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final String key;

    public final BrazeProperties properties;

    public PropertiesInvoker(final String key, final BrazeProperties properties, final int kind) {
        this.kind = kind;
        this.key = key;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.W0(key, properties);
            default:
                return com.braze.models.outgoing.event.a_2.b(key, properties);
        }
    }
}
