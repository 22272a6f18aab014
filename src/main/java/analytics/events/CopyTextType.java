/*
 * Kodein type token that captures FeatureFlags as its generic argument; both constructors do
 * nothing.
 */
package analytics.events;

import org.kodein.type.TypeReference;

public final class CopyTextType extends TypeReference<app.featureflags.FeatureFlags> {
    public CopyTextType() {
    }

    public CopyTextType(int i) {
    }
}
