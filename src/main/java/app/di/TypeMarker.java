/*
 * A DIContext typed as the Any token whose getValue always returns Instance, so Secondary also
 * reports Instance as its value.
 */
package app.di;

import org.kodein.di.DIContext;
import org.kodein.type.TypeToken;

public final class TypeMarker implements DIContext<Object> {

    public static final TypeMarker Instance = new TypeMarker();

    public static final TypeMarker Secondary = new TypeMarker();

    @Override
    public TypeToken<? super Object> getType() {
        return TypeToken.Companion.getAny();
    }

    @Override
    public Object getValue() {
        return Instance;
    }
}
