/*
 * Kind 0 drains pendingPrimary and any other kind drains pendingSecondary. PendingGroups wraps
 * each kind in a lazy, so each list of suppliers is merged at most once per lazy.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Flattens the pending list suppliers of its owner into one list and clears them afterwards.
 */
public final class PendingFlattener implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PendingGroups owner;

    public PendingFlattener(PendingGroups owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                PendingGroups owner = this.owner;
                List pending = owner.pendingPrimary;
                ArrayList list = new ArrayList();
                // Size is read once, so the loop covers the list exactly as it stood on entry.
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    // Each element must be a Function0 that returns a List, and outputs join in
                    // supplier order: suppliers giving [a] and [b, c] produce [a, b, c].
                    CollectionsKt.addAll(list, (List) ((kotlin.jvm.functions.Function0) pending.get(i)).invoke());
                }
                // The field is only cleared after every supplier has run; if one throws, the
                // suppliers stay in place, while after success a repeated flatten would find
                // nothing.
                owner.pendingPrimary = CollectionsKt.emptyList();
                return list;
            }
            default: {
                PendingGroups owner = this.owner;
                List pending = owner.pendingSecondary;
                ArrayList list = new ArrayList();
                int size = pending.size();
                for (int i = 0; i < size; i++) {
                    CollectionsKt.addAll(list, (List) ((kotlin.jvm.functions.Function0) pending.get(i)).invoke());
                }
                // Same clearing rule for the secondary list.
                owner.pendingSecondary = CollectionsKt.emptyList();
                return list;
            }
        }
    }
}
