/*
 * Pairs a string with an arbitrary object and forwards both to one of seven static SDK calls
 * chosen by the selector given at construction. The argument order differs by target: the user and
 * configuration calls receive the object first, and the storage calls receive the string first.
 * Selectors 6 and above, or negative ones, reach the default storage call.
 */
package app.braze.calls;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.storage.h0_2;

import kotlin.jvm.functions.Function0;

public final class ObjectStringCallback implements Function0 {
    public final int selector;
    public final Object payload;
    public final String stringValue;

    public ObjectStringCallback(String str, Object obj, int i) {
        this.selector = i;
        this.stringValue = str;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
            return BrazeUser.i(this.payload, this.stringValue);
            case 1:
            return BrazeUser.k(this.payload, this.stringValue);
            case 2:
            return CachedConfigurationProvider.d(this.payload, this.stringValue);
            case 3:
            return CachedConfigurationProvider.b(this.payload, this.stringValue);
            case 4:
            return CachedConfigurationProvider.f(this.payload, this.stringValue);
            case 5:
            return h0_2.d(this.stringValue, this.payload);
            default:
            return h0_2.b(this.stringValue, this.payload);
        }
    }
}
