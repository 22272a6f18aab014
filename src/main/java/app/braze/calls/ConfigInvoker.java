/*
 * Defers a call that takes a BrazeConfig: kind 0 calls Braze.c, kind 1 calls Braze.Companion.p,
 * and any other value calls RuntimeAppConfigurationProvider.a, with the same stored config each
 * time.
 */
package app.braze.calls;

import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

/**
 * Generic invoker for Braze library calls that take exactly one BrazeConfig parameter.
 */
public final class ConfigInvoker implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final BrazeConfig config;

    public ConfigInvoker(final BrazeConfig config, final int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.Braze.c(config);
            case 1:
                return com.braze.Braze.Companion.p(config);
            // Reached by 2 and by every other unlisted kind, negatives included.
            default:
                return RuntimeAppConfigurationProvider.a(config);
        }
    }
}
