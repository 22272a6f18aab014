/*
 * Returns FreemiumLimitsSerializer.INSTANCE. FreemiumLimits.Companion is an instance of this
 * class.
 */
package app.subscriptions;

public final class UsageLimitsCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return FreemiumLimitsSerializer.INSTANCE;
    }
}
