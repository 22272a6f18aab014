/*
 * Supplies a one-element list holding the stored component each time invoke runs; both kind
 * branches return the same thing, so kind does not change the result.
 */
package app.graph;

import app.component.Component;

import kotlin.collections.CollectionsKt;

public final class SingletonListProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Component item;

    public SingletonListProvider(Component item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return CollectionsKt.listOf(item);
            default:
                return CollectionsKt.listOf(item);
        }
    }
}
