package observer;

import androidx.collection.MutableScatterSet;

public final class ObserverHolder {
    /**
     * Each holder builds its own MutableScatterSet, and the field is never reassigned.
     */
    public final MutableScatterSet registry = new MutableScatterSet();
}
