package app.ui.ripple;

import com.launchdarkly.sdk.android.L;

public abstract class RippleUtils {
    public static final float DefaultRippleRadius = 10;

    // Half the diagonal of the bounds, plus the default radius when bounded.
    public static final float computeRippleRadius(k0.f_2 density, boolean z, long j) {
        float fD = h0.c_2.d(L.d(h0.f_2.d(j), h0.f_2.b(j))) / 2.0f;
        // Unbounded ripples get no added radius.
        return z ? fD + density.H(DefaultRippleRadius) : fD;
    }
}
