package app.di;

import I9.r2_2;
import org.kodein.type.s_2;
import org.kodein.type.t_2;

public final class TypeMarker implements r2_2 {

    public static final TypeMarker Instance = new TypeMarker();

    public static final TypeMarker Secondary = new TypeMarker();

    @Override
    public t_2 getType() {
        return s_2.c;
    }

    @Override
    public Object getValue() {
        // Both Instance and Secondary return Instance from getValue.
        return Instance;
    }
}
