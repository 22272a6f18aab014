package observer;

import p.A_2;

public final class ObserverHolder {
    /**
     * Each holder builds its own A_2, and the field is never reassigned.
     */
    public final A_2 registry = new A_2();
}
