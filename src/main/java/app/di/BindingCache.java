/*
 * Pairs one lock object with a concurrent map named bindings; both are final and public.
 */
package app.di;

import java.util.concurrent.ConcurrentHashMap;

public final class BindingCache {
    public final Object lock = new Object();
    public final ConcurrentHashMap bindings = new ConcurrentHashMap<>();
}
